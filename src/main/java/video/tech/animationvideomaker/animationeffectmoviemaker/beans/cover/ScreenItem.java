/*
 * Describes one screen entry: an id plus lists of start and end items, each item holding portrait
 * and square strings. AnimationEffectVideoMakerApp holds a list of these, and Gson builds the
 * nested lists from the start_screen and end_screen arrays.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.beans.cover;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ScreenItem implements Serializable{

	@SerializedName("end_screen")
	public List<EndScreenItem> endScreen;

	@SerializedName("start_screen")
	public List<StartScreenItem> startScreen;

	/**
	 * Stored as text, so ids must be compared as strings, not numbers.
	 */
	@SerializedName("id")
	public String id;

	/**
	 * Either list is null when its key is absent from the JSON, so check for null before
	 * iterating.
	 */
	public List<EndScreenItem> getEndScreen(){
		return endScreen;
	}

	public String getId(){
		return id;
	}

	public List<StartScreenItem> getStartScreen(){
		return startScreen;
	}

    public void setEndScreen(List<EndScreenItem> endScreen) {
        this.endScreen = endScreen;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStartScreen(List<StartScreenItem> startScreen) {
        this.startScreen = startScreen;
    }

    @Override
	public String toString(){
		return 
			"ScreenItem{" + 
			"start_screen = '" + startScreen + '\'' +
			",id = '" + id + '\'' + 
			",end_screen = '" + endScreen + '\'' + 
			"}";
		}
}
