// Plain stand-in for the Vitamio video library's B4A wrapper, over android.widget.VideoView,
// written from the calls the modules make.
package forum.b4a.vitamio;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.VideoView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/** Plays a stream; raises "<event>_prepared" and "<event>_error(what, extra)". */
public class vitamiowrap extends ViewWrapper<VideoView> {
	private int videoWidth;
	private int videoHeight;
	private boolean prepared;

	@Override
	protected VideoView createView(Context context) {
		return new VideoView(context);
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		getObject().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				prepared = true;
				videoWidth = mp.getVideoWidth();
				videoHeight = mp.getVideoHeight();
				ba.raiseEvent(getObject(), eventName + "_prepared");
			}
		});
		getObject().setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				prepared = false;
				ba.raiseEvent(getObject(), eventName + "_error", what, extra);
				return true;
			}
		});
	}

	/** Loads the URL and starts playing it once prepared. */
	public void LoadVideo(String type, String url) {
		prepared = false;
		getObject().setVideoURI(Uri.parse(url));
		getObject().start();
	}

	/** Playing only once the stream is prepared; until then it is loading. */
	public boolean IsPlaying() {
		return prepared && getObject().isPlaying();
	}

	public void Stop() {
		prepared = false;
		getObject().stopPlayback();
	}

	/** The decoding quality asked for; VideoView decodes at its own, so this changes nothing. */
	public void VideoQuality(int quality) {
	}

	public int getVideoWidth() {
		return videoWidth;
	}

	public int getVideoHeight() {
		return videoHeight;
	}
}
