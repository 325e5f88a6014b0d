/*
 * Root Gson model for the music JSON. Its field takes the object under
 * "AnimationEffectVideoMakerApp", which is the music package's class holding the category list.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.beans.music;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class MusicBean implements Serializable {

	/**
	 * Null if the key is absent.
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
				"MusicBean{" +
						"animationEffectVideoMakerApp = '" + animationEffectVideoMakerApp + '\'' +
						"}";
	}
}
