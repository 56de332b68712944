package stub.video;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

/**
 * Stand-in: the video SDK's video view. Nothing is decoded, so it is a plain black frame where the
 * picture would be.
 */
public class VideoView extends FrameLayout implements IVideoViewBase {

    public VideoView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }
}
