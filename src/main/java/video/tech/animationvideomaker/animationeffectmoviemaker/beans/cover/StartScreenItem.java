/*
 * One entry of a screen's start list, holding the portrait_screen and square_screen JSON values as
 * plain strings. It has the same shape as EndScreenItem but is a separate type, so Gson keeps
 * start and end lists distinct.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.beans.cover;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class StartScreenItem implements Serializable{

	@SerializedName("portrait_screen")
	public String portraitScreen;

	@SerializedName("square_screen")
	public String squareScreen;

	public String getPortraitScreen(){
		return portraitScreen;
	}

    public String getSquareScreen() {
        return squareScreen;
    }

    /**
     * The setters and the public fields reach the same state, so a value set either way shows up
     * in the getters and toString.
     */
    public void setPortraitScreen(String portraitScreen) {
        this.portraitScreen = portraitScreen;
    }

    public void setSquareScreen(String squareScreen) {
        this.squareScreen = squareScreen;
    }

    @Override
	public String toString(){
		return 
			"StartScreenItem{" + 
			"square_screen = '" + squareScreen + '\'' + 
			",portrait_screen = '" + portraitScreen + '\'' + 
			"}";
		}
}
