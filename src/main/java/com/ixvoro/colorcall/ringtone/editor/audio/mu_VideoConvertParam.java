/*
 * Carries conversion settings between components as a Parcelable, with defaults set in the
 * constructors and every field copied through a Parcel. writeToParcel always starts with a format
 * number of 1, and the Parcel constructor reads the other fields only when that number is at least
 * 1; otherwise the object keeps its defaults. Booleans travel as ints: 1 or 0 on write, and any
 * value above 0 reads as true.
 */
package com.ixvoro.colorcall.ringtone.editor.audio;

import android.os.Parcel;
import android.os.Parcelable;

import app.audio.convert.VideoConvertParamCreator;

/**
 * Parcelable bundle of conversion settings. Parcel reads are positional, so writeToParcel and the
 * Parcel constructor must list the fields in exactly the same order and types. For an audio clip
 * convertType holds the mode, savePath the file written, saveName its name, clipStartMs and clipEndMs
 * the clip start and end in ms, and srcPath the file read.
 */
public class mu_VideoConvertParam implements Parcelable {
   /**
    * The Parcelable framework rebuilds instances through this creator, which comes from
    * VideoConvertParamCreator.
    */
   public static final Creator<mu_VideoConvertParam> CREATOR = new VideoConvertParamCreator();
   public String codec;
   public String format;
   public String savePath;
   public String saveName;
   public float gain;
   /**
    * The initializer runs before either constructor body, so audioTrack stays -1 unless a Parcel
    * supplies a value.
    */
   public int audioTrack = -1;
   public int clipStartMs;
   public int fadeIn;
   public int convertType;
   public int clipEndMs;
   public int speed;
   public int startOffset;
   public int endOffset;
   public int volume;
   public int channels;
   public String mimeType;
   public String title;
   public boolean mute;
   public boolean keepAudio;
   public int quality;
   public int maxSize;
   public int rotation;
   public String presetName;
   public int width;
   public int height;
   public int frameRate;
   public int startFrame;
   public int frameStep;
   public boolean keepVideo;
   public String srcPath;
   public boolean isMp3;
   public boolean needClip;
   public boolean aacInput;

   /**
    * Defaults are speed 1, gain 1.0, quality 1, frame step 1, 720 by 720 at 25 frames, maxSize -1,
    * audio kept and video not; all string fields stay null.
    */
   public mu_VideoConvertParam() {
      this.startOffset = this.endOffset = this.fadeIn = 0;
      this.speed = 1;
      this.gain = 1.0F;
      this.volume = this.channels = 0;
      this.mute = false;
      this.keepAudio = true;
      this.convertType = this.clipStartMs = this.clipEndMs = 0;
      this.quality = 1;
      this.maxSize = -1;
      this.rotation = 0;
      this.width = this.height = 720;
      this.frameRate = 25;
      this.startFrame = 0;
      this.frameStep = 1;
      this.keepVideo = false;
   }

   /**
    * The no-argument defaults are repeated first, so a parcel whose format number is below 1 gives
    * the same object as the no-argument constructor, with audioTrack -1.
    */
   public mu_VideoConvertParam(Parcel in) {
      this.startOffset = this.endOffset = this.fadeIn = 0;
      this.speed = 1;
      this.gain = 1.0F;
      this.volume = this.channels = 0;
      this.mute = false;
      this.keepAudio = true;
      this.convertType = this.clipStartMs = this.clipEndMs = 0;
      this.quality = 1;
      this.maxSize = -1;
      this.rotation = 0;
      this.width = this.height = 720;
      this.frameRate = 25;
      this.startFrame = 0;
      this.frameStep = 1;
      this.keepVideo = false;
      // writeToParcel writes this number first; a new field must be read and written at the same
      // position in both methods, after this number.
      int format = in.readInt();
      if (format >= 1) {
         this.savePath = in.readString();
         this.audioTrack = in.readInt();
         this.title = in.readString();
         this.volume = in.readInt();
         this.format = in.readString();
         this.codec = in.readString();
         this.startOffset = in.readInt();
         this.endOffset = in.readInt();
         this.fadeIn = in.readInt();
         this.speed = in.readInt();
         this.gain = in.readFloat();
         this.channels = in.readInt();
         this.mimeType = in.readString();
         this.mute = in.readInt() > 0;
         this.convertType = in.readInt();
         this.keepAudio = in.readInt() > 0;
         this.clipStartMs = in.readInt();
         this.clipEndMs = in.readInt();
         this.quality = in.readInt();
         this.maxSize = in.readInt();
         this.rotation = in.readInt();
         this.presetName = in.readString();
         this.width = in.readInt();
         this.height = in.readInt();
         this.frameRate = in.readInt();
         this.startFrame = in.readInt();
         this.frameStep = in.readInt();
         this.keepVideo = in.readInt() > 0;
         this.saveName = in.readString();
         this.srcPath = in.readString();
         this.isMp3 = in.readInt() > 0;
         this.needClip = in.readInt() > 0;
         this.aacInput = in.readInt() > 0;
      }

   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // This is always 1, which passes the at-least-1 check in the Parcel constructor; a value
      // below 1 would make the reader skip every field.
      int format = 1;
      dest.writeInt(format);
      dest.writeString(this.savePath);
      dest.writeInt(this.audioTrack);
      dest.writeString(this.title);
      dest.writeInt(this.volume);
      dest.writeString(this.format);
      dest.writeString(this.codec);
      dest.writeInt(this.startOffset);
      dest.writeInt(this.endOffset);
      dest.writeInt(this.fadeIn);
      dest.writeInt(this.speed);
      dest.writeFloat(this.gain);
      dest.writeInt(this.channels);
      dest.writeString(this.mimeType);
      // Written as 1 or 0 so that the reader's greater-than-zero test recovers it; the other
      // booleans below follow the same rule.
      dest.writeInt(this.mute ? 1 : 0);
      dest.writeInt(this.convertType);
      dest.writeInt(this.keepAudio ? 1 : 0);
      dest.writeInt(this.clipStartMs);
      dest.writeInt(this.clipEndMs);
      dest.writeInt(this.quality);
      dest.writeInt(this.maxSize);
      dest.writeInt(this.rotation);
      dest.writeString(this.presetName);
      dest.writeInt(this.width);
      dest.writeInt(this.height);
      dest.writeInt(this.frameRate);
      dest.writeInt(this.startFrame);
      dest.writeInt(this.frameStep);
      dest.writeInt(this.keepVideo ? 1 : 0);
      dest.writeString(this.saveName);
      dest.writeString(this.srcPath);
      dest.writeInt(this.isMp3 ? 1 : 0);
      dest.writeInt(this.needClip ? 1 : 0);
      dest.writeInt(this.aacInput ? 1 : 0);
   }

   @Override
   public int describeContents() {
      // Returns 0 because the parcel holds no file descriptors or other special objects.
      return 0;
   }
}
