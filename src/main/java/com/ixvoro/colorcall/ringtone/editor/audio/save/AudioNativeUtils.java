/*
 * Exposes native audio saving from the Ringtone library, which loads when the class is first used,
 * and turns raw progress counts into fractions for a listener. Progress is reported only after
 * setAudioNativeUtilsListener has stored a listener and a positive total.
 */
package com.ixvoro.colorcall.ringtone.editor.audio.save;

import android.content.Context;

public class AudioNativeUtils {
   public native boolean initConfig(Context context);

   public native void stopSave(int saveTag);

   public native int saveAudio(String saveName, String saveFile, int startPoint, int endPoint);

   public long totalSize = 0;

   public  AudioNativeUtilsListener mListener = null;
   static {
      System.loadLibrary("Ringtone");
   }
   public void  setAudioNativeUtilsListener (AudioNativeUtilsListener listener,long size){

      mListener = listener;
      totalSize = size;
   }

   public interface  AudioNativeUtilsListener{
      void onAudioNativeUtilsConvertProgress(float progress);
   }

   // reports the native progress as a fraction of totalSize
   public void setConvertProgress(int progress){

      // With no listener or a total of zero or less, nothing is reported, which also avoids
      // dividing by zero; for example, totalSize 2000 and progress 500 give 0.25.
      if(null != mListener && totalSize > 0 ){
         float pro = progress * 1.0F / totalSize;
         mListener.onAudioNativeUtilsConvertProgress(pro);
      }

   }
}
