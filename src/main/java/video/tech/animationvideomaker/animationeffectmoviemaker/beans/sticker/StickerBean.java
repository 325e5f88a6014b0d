/*
 * Root Gson model for the sticker JSON. Its one field takes the object under the
 * "AnimationEffectVideoMakerApp" key, which is the sticker package's class holding the category
 * list.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.beans.sticker;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class StickerBean implements Serializable{

	/**
	 * Null if the key is absent, so check it before reading the categories.
	 */
	@SerializedName("AnimationEffectVideoMakerApp")
	public AnimationEffectVideoMakerApp animationEffectVideoMakerApp;

	public AnimationEffectVideoMakerApp getAnimationEffectVideoMakerApp(){
		return animationEffectVideoMakerApp;
	}

	public void setAnimationEffectVideoMakerApp(AnimationEffectVideoMakerApp animationEffectVideoMakerApp) {
		this.animationEffectVideoMakerApp = animationEffectVideoMakerApp;
	}

	@Override
	public String toString() {
		return
				"StickerBean{" +
						"animationEffectVideoMakerApp = '" + animationEffectVideoMakerApp + '\'' +
						"}";
	}
}
