/*
 * One entry of a screen's end list, mapping portrait_screen and square_screen from JSON into two
 * strings, one for each aspect layout. It mirrors StartScreenItem field for field, so a change to
 * the JSON shape usually means editing both.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.beans.cover;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class EndScreenItem implements Serializable{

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

    public void setPortraitScreen(String portraitScreen) {
        this.portraitScreen = portraitScreen;
    }

    public void setSquareScreen(String squareScreen) {
        this.squareScreen = squareScreen;
    }

    /**
     * The labels use the JSON key names, not the field names, and square is printed before
     * portrait.
     */
    @Override
	public String toString(){
		return 
			"EndScreenItem{" + 
			"square_screen = '" + squareScreen + '\'' + 
			",portrait_screen = '" + portraitScreen + '\'' + 
			"}";
		}
}
