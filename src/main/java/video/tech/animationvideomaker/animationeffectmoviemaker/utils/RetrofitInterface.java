/*
 * Declares one GET call per catalogue type, each taking its address through @Url, so the path is
 * given at call time rather than fixed in an annotation. Retrofit resolves a relative value
 * against the base URL the client was built with and maps the response body onto the bean type.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.utils;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;
import video.tech.animationvideomaker.animationeffectmoviemaker.beans.cover.CoverBean;
import video.tech.animationvideomaker.animationeffectmoviemaker.beans.effect.OverlayEffectBean;
import video.tech.animationvideomaker.animationeffectmoviemaker.beans.frame.FrameBean;
import video.tech.animationvideomaker.animationeffectmoviemaker.beans.music.MusicBean;
import video.tech.animationvideomaker.animationeffectmoviemaker.beans.sticker.StickerBean;

/**
 * The app's catalogue on its server; each call takes the catalogue's path below the base URL.
 */
public interface RetrofitInterface {

    /**
     * A returned Call sends nothing until execute or enqueue is invoked, and each Call can run
     * only once.
     */
    @GET
    Call<FrameBean> getFrames(@Url String path);

    @GET
    Call<OverlayEffectBean> getOverlayEffect(@Url String path);

    @GET
    Call<StickerBean> getStickers(@Url String path);

    @GET
    Call<CoverBean> getCover(@Url String path);

    @GET
    Call<MusicBean> getMusic(@Url String path);
}
