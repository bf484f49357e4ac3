/*
 * Static helpers for platform calls added in API 29: MediaFormat reads that fall back to a fixed
 * value when a key is missing, video performance points, a media session, and audio capture
 * policy. Each method stands alone and shares no state.
 */
package android.support.v4.media.session;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.session.MediaSession;

public abstract class Api29Impl {

    /**
     * A missing key reads as -1 here and in getBitrate below.
     */
    public static int getCaptionServiceNumber(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("caption-service-number", -1);
    }

    public static int getBitrate(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("bitrate", -1);
    }

    /**
     * A missing ratio reads as 1.0, meaning square pixels.
     */
    public static float getPixelAspectRatio(MediaFormat mediaFormat) {
        return mediaFormat.getFloat("pixel-width-height-ratio-float", 1.0f);
    }

    /**
     * A missing delay reads as 0, and so does a missing padding in getEncoderPadding.
     */
    public static int getEncoderDelay(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("encoder-delay", 0);
    }

    /**
     * A missing offset reads as Long.MAX_VALUE.
     */
    public static long getSubsampleOffsetUs(MediaFormat mediaFormat) {
        return mediaFormat.getLong("subsample-offset-us-long", Long.MAX_VALUE);
    }

    public static int getEncoderPadding(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("encoder-padding", 0);
    }

    /**
     * Fixed point of 1280x720 at 60 frames per second; newPerformancePoint builds any other size
     * and rate.
     */
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint performancePoint720p60() {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint newPerformancePoint(int width, int height, int fps) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, fps);
    }

    /**
     * The session tag is "TV", and the null third argument passes no session info bundle.
     */
    public static MediaSession newSession(Context context) {
        return new MediaSession(context, "TV", null);
    }

    public static void k() {}

    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int capturePolicy) {
        builder.setAllowedCapturePolicy(capturePolicy);
    }
}
