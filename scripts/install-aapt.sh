#!/usr/bin/env bash
# Installs what the build needs from Debian: aapt (v1, Android 10), the framework-res.apk it
# compiles against, unzip, and gcc (for the native-lib stand-in).
set -euo pipefail
if command -v aapt >/dev/null && [ -f /usr/share/android-framework-res/framework-res.apk ] \
    && command -v unzip >/dev/null && command -v gcc >/dev/null; then
  exit 0
fi
SUDO=; [ "$(id -u)" -eq 0 ] || SUDO=sudo
$SUDO apt-get update -q
DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -q --no-install-recommends aapt android-framework-res unzip gcc
