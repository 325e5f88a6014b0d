#!/usr/bin/env bash
# Android resource + AAR step of the Maven build (exec-maven-plugin, phase generate-sources).
# Runs after maven-dependency-plugin copied the resolved AARs to
#   target/aar/main/*.aar  (compile+runtime scope)   target/aar/test/*.aar  (test-only scope)
#  1. unpacks each AAR to target/aar/<scope>/<name>/ and unzips its classes.jar (+ libs/*.jar)
#     into target/classes (main) or target/test-classes (test): Maven already puts both
#     directories on the javac and surefire classpaths, so nothing else is needed;
#  2. runs aapt once over the app's res + every main AAR's res, writing
#       target/resources.ap_              resources.arsc + binary manifest (Robolectric reads it)
#       target/generated-sources/r/**/R.java   app R + one R per AAR package that has resources
#       target/R.txt                      symbol list
#       target/test-classes/com/android/tools/test_config.properties   (for Robolectric)
set -euo pipefail
BASE=$1            # ${project.basedir}
OUT=$2             # ${project.build.directory}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# android:* attrs that AndroidX declares but Debian's API-29 framework-res.apk lacks, as
# name:format:id; id = android.R.attr.<name> of the runtime SDK, e.g.
#   javap -constants -cp android-all-15-robolectric-14663667-2.jar 'android.R$attr' | grep lStar
FRAMEWORK_ATTRS_EXT=${FRAMEWORK_ATTRS_EXT:-"lStar:float:0x01010647"}

command -v aapt >/dev/null || { echo "aapt missing: run scripts/install-aapt.sh" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: run scripts/install-aapt.sh" >&2; exit 1; }

GEN=$OUT/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN" "$OUT/classes" "$OUT/test-classes"

explode() {  # $1 = .aar, $2 = classes dir; unpacks next to the .aar and prints that dir
  local dir=${1%.aar} j
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -qo "$1" -d "$dir"
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -x 'META-INF/*' -d "$2" 2>&1 |
      { grep -v 'excluded filename not matched' >&2 || true; }   # drop unzip's -x noise
  done
  echo "$dir"
}

res_args=(-S "$BASE/src/main/res")   # first -S wins on conflicts: app first, then libraries
pkgs=()
for aar in "$OUT"/aar/main/*.aar; do
  d=$(explode "$aar" "$OUT/classes")
  if [ -d "$d/res" ]; then
    # aapt 1 predates the <id name="x"/> shorthand found in AARs built with aapt2, and refuses a
    # format on an android: attr inside a declare-styleable ("has already been defined")
    find "$d/res" -path '*/values*/*.xml' \
      -exec sed -i -E -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
    res_args+=(-S "$d/res")
  fi
  # an AAR needs its own R class only if it has symbols (empty R.txt = no R references)
  if [ ! -f "$d/R.txt" ] || [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done
for aar in "$OUT"/aar/test/*.aar; do
  [ -f "$aar" ] && explode "$aar" "$OUT/test-classes" >/dev/null
done

# Tiny extra "android" package (id 0x01) that declares the missing framework attrs with their
# real ids; aapt merges it with framework-res.apk when both are given with -I.
EXT=$OUT/framework-ext
rm -rf "$EXT"; mkdir -p "$EXT/res/values"
echo '<manifest package="android"/>' > "$EXT/AndroidManifest.xml"
{
  echo '<resources>'
  for a in $FRAMEWORK_ATTRS_EXT; do
    IFS=: read -r name format id <<< "$a"
    echo "  <attr name=\"$name\" format=\"$format\"/><public type=\"attr\" name=\"$name\" id=\"$id\"/>"
  done
  echo '</resources>'
} > "$EXT/res/values/attrs.xml"
aapt package -f -x -M "$EXT/AndroidManifest.xml" -S "$EXT/res" -F "$EXT/framework-ext.ap_"

asset_args=()
[ -d "$BASE/src/main/assets" ] && asset_args=(-A "$BASE/src/main/assets")

if ! aapt package -f -m --auto-add-overlay \
    -M "$BASE/src/main/AndroidManifest.xml" \
    "${res_args[@]}" "${asset_args[@]}" \
    -I "$FRAMEWORK_RES" -I "$EXT/framework-ext.ap_" \
    --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)" \
    -J "$GEN" --output-text-symbols "$OUT" -F "$OUT/resources.ap_" 2> "$OUT/aapt.log"; then
  cat "$OUT/aapt.log" >&2
  grep -q 'unable to find attribute android:' "$OUT/aapt.log" &&
    echo "hint: add the attribute to FRAMEWORK_ATTRS_EXT in $0" >&2
  exit 1
fi
# expected noise from merging the extra package into the framework's attr table
grep -v -E 'entry count inconsistent|is beyond type entryCount' "$OUT/aapt.log" >&2 || true
# native stand-ins (stubs/native) that the app loads; surefire and the start command put
# target/native on java.library.path
JDK=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p "$OUT/native"
for lib in native-lib NativeImageProcessor; do
  gcc -shared -fPIC -O2 -I"$JDK/include" -I"$JDK/include/linux" \
    -o "$OUT/native/lib$lib.so" "$BASE/stubs/native/$lib.c"
done
# Robolectric (binary resources mode) finds the app through this file on the test classpath;
# absolute paths, so the tests run from any working directory (IDE, -f, CI).
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -n1)
PROPS
echo "aapt: $(find "$GEN" -name R.java | wc -l) R classes, $(stat -c %s "$OUT/resources.ap_") bytes in resources.ap_"
