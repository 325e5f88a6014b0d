/*
 * Top-level object that Gson parses the cover JSON into. Its single field is bound to the key
 * AnimationEffectVideoMakerApp, so the real data sits one level down. Serializable lets the whole
 * tree travel as one value.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.beans.cover;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CoverBean implements Serializable {

	@SerializedName("AnimationEffectVideoMakerApp")
	public AnimationEffectVideoMakerApp animationEffectVideoMakerApp;

	public AnimationEffectVideoMakerApp getAnimationEffectVideoMakerApp(){
		return animationEffectVideoMakerApp;
	}

    public void setAnimationEffectVideoMakerApp(AnimationEffectVideoMakerApp animationEffectVideoMakerApp) {
        this.animationEffectVideoMakerApp = animationEffectVideoMakerApp;
    }

    /**
     * Embeds the child's own toString, so printing this object dumps the entire nested tree.
     */
    @Override
	public String toString(){
		return 
			"CoverBean{" + 
			"animationEffectVideoMakerApp = '" + animationEffectVideoMakerApp + '\'' + 
			"}";
		}
}
