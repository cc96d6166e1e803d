/*
 * Converts or trims the first audio track of a file into an ADTS-framed AAC stream or a WAV file,
 * and for MP3 output writes the source frames each behind an ADTS header, using the platform
 * MediaExtractor and MediaCodec. prepare() reads the duration, resolves the cut range, selects the
 * track and, unless frames are copied, starts a decoder and, for AAC output, an AAC encoder.
 * processAudio() needs a successful prepare() and running set to true. It reads samples one by one
 * and either copies them with a fresh header or feeds them through queueDecoderInput and
 * drainCodec, which route decoded PCM to the file or through the encoder. Codecs, extractor and
 * formats live in shared public fields that release() frees and clears, and progress, end, stop
 * and failure go to the optional listener.
 */
package app.audio.convert;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import com.ixvoro.colorcall.ringtone.editor.audio.save.AudioNativeUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Description  Converts and cuts audio across the various formats of music
 */
public class AudioConverter {
    /**
     * Input path; prepare() checks that it exists, then hands it to both the metadata retriever
     * and the extractor.
     */
    public String sourcePath = null;
    /**
     * Truncated by processAudio's FileOutputStream, then reopened for the WAV header once the
     * stream is closed.
     */
    public String outputPath = null;

    public MediaExtractor extractor = null;//分离器，用于分离出音频轨文件；
    public MediaCodec decoder = null, encoder = null; //解码器、编码器
    public MediaFormat decodeFormat = null, encodeFormat = null; //解码格式、编码格式；
    public boolean outputAac = true;//输出是否为aac格式；
    public enum OutputFormat {OUT_PUT_AAC, OUT_PUT_WAV, OUT_PUT_MP3 };
    /**
     * Read only when outputAac is false; both flags false means MP3 output.
     */
    public boolean outputWav = false;

    public boolean cutEnabled = false;//是否剪切；
    /**
     * An endTimeMs of -1 means the end of the track, and prepare() replaces it with durationMs;
     * startTimeMs is forced to 0 when cutting is off.
     */
    public int startTimeMs = 0, endTimeMs = 0; //剪切开始和结束时间，单位：毫秒；

    public boolean prepared = false;//是否准备好；
    public boolean directCopy = false;//直接拷贝，而非转码；当输入输出格式相同时，并且不需要剪切时，只需要直接拷贝文件格式即可；
    /**
     * Set by prepare() for any AAC source, cut or not; processAudio then copies its frames instead
     * of decoding and re-encoding them.
     */
    public boolean aacInput = false;//输入的aac格式；

    /**
     * processAudio loops only while this is true, so it has to be set before the call; clearing it
     * mid-run ends the loop and reports onAudioDealStop.
     */
    public boolean running = false;//是否正在运行；
    /**
     * Source length from the retriever; it becomes the end when endTimeMs is -1, and the progress
     * range when not cutting.
     */
    public int durationMs = 0;

    public AudioDealListener listener = null;//准备、截取完毕回调事件；
    /**
     * Set for both WAV and MP3 output, though in this class only the WAV header step uses it.
     */
    public WavConverter encoderHelper = null;
    public AudioNativeUtils nativeUtils = null;
    public Context context = null;

    /**
     * 构造函数，需要传递原文件，目的文件以及音频格式参数；是否截取，截取的时间段；
     */
    public AudioConverter(String in, String out, OutputFormat outPutFormat, boolean cutEnabled, int startTimeMs, int endTimeMs) {
        sourcePath = in;
        outputPath = out;

        if(outPutFormat == OutputFormat.OUT_PUT_AAC) {
            this.outputAac = true;
        } else {
            this.outputAac = false;
            if(outPutFormat == OutputFormat.OUT_PUT_WAV) {
                this.outputWav = true;
            } else {
                this.outputWav = false;
            }
        }


        this.cutEnabled = cutEnabled;
        this.startTimeMs = startTimeMs;//剪切起始时间
        this.endTimeMs = endTimeMs;//剪切结束时间
        this.prepared = false;//是否准备完毕；
        // Without cutting only the start is reset; endTimeMs keeps the given value and still
        // bounds processAudio when it is called with the cut range.
        if(!cutEnabled) {
            this.startTimeMs = 0;
        }

        if(!outputAac) {
            encoderHelper = WavConverter.getInstance();
        }
    }

    /**
     * prepare() reports NoAudioTrack and NotSupportFormat; processAudio reports progress as a
     * fraction of the range and ends with either Finsh or Stop.
     */
    public static interface AudioDealListener {
        public void onAudioDealProcess(float percent);
        public void onAudioDealFinsh();
        public void onAudioDealStop();
        public void onAudioDealNoAudioTrack();
        public void onAudioDealNotSupportFormat();
    }

    /**
     * Returns the byte count the stream reports as available, or 0 with a log line when the file
     * does not exist.
     */
    public final long getFileSize(File file) throws IOException {
        FileInputStream fis = null;
        long fileSize = 0;
        if (file.exists()) {
            fis = new FileInputStream(file);
            fileSize = fis.available();
            fis.close();
        } else {
            Log.e("AudioDeal","File not exist!!!");
        }
        return fileSize;
    }

    /**
     *
     * Description  AAC音频帧ADTS头填写函数；
     * @param packet 帧数据，前7字节写入头
     * @param packetLen 含头的帧长度
     */
    public final void writeAdtsHeader(byte[] packet, int packetLen) {
        // The profile is fixed; rate index and channel count come from the encoder's format, or
        // from the source's when frames are copied.
        MediaFormat format = encodeFormat != null ? encodeFormat : decodeFormat;
        int profile = 2; //AAC LC,导出格式，和Mediacodec输出格式分离；需要在此修改;0-mainAAC；1-LCAAC；2-SSR AAC；3-LTP AAC；
        // Index into the ADTS rate table: 3 is 48000 Hz, 4 is 44100 Hz.
        int freqIdx = Arrays.asList(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350)
                .indexOf(format.getInteger(MediaFormat.KEY_SAMPLE_RATE));
        // The channel count is split 1 bit into byte 2 and 2 bits into byte 3; 2 channels gives 0
        // in byte 2 and 2 << 6 = 0x80 in byte 3.
        int chanCfg = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        packet[0] = (byte)0xFF;
        packet[1] = (byte)0xF9;
        // The profile minus 1 goes in the top two bits and the rate index in bits 2 to 5; profile
        // 2 at 44100 Hz (index 4) gives 0x40 + 0x10 = 0x50.
        packet[2] = (byte)(((profile - 1) << 6) + (freqIdx << 2) + (chanCfg >> 2));
        // packetLen includes the 7 header bytes and spans 13 bits: its top 2 bits go here, the
        // next 8 into byte 4 and the low 3 into the top of byte 5; 519 gives 0, 0x40 and 0xE0 +
        // 0x1F = 0xFF.
        packet[3] = (byte)(((chanCfg & 3) << 6) + (packetLen >> 11));
        packet[4] = (byte)((packetLen & 0x7FF) >> 3);
        packet[5] = (byte)(((packetLen & 7) << 5) + 0x1F);
        packet[6] = (byte)0xFC;
    }

    /**
     *
     * Description  准备分离器与编解码器；检查截取时间段；
     * @return boolean 是否准备成功
     */
    public boolean prepare() {
        boolean ret = true;
        try {
            File f = new File(sourcePath);
            if (!f.exists()) {
                return false;
            } else {
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                // A missing or non-numeric duration lands in the catch, which reports
                // onAudioDealNotSupportFormat and fails before any extractor or codec exists;
                // finally still frees the retriever on that return.
                try {
                    mmr.setDataSource(sourcePath);
                    durationMs = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                } catch (Exception ex_duration) {
                    ex_duration.printStackTrace();
                    Log.e("AudioDeal","ex_mVideoDuration");
                    if(listener != null) {
                        listener.onAudioDealNotSupportFormat();
                    }
                    ret = false;
                    return ret;
                } finally {
                    mmr.release();
                }

                int realEndTimeMs = endTimeMs;
                // -1 asks for the whole track, so the duration is written back into endTimeMs for
                // processAudio's end check and progress range.
                if (endTimeMs == -1) {
                    endTimeMs = durationMs;
                    realEndTimeMs = endTimeMs;
                }

                // Applies only when cutting and fails without a listener call; start 5000 with end
                // 5000 fails.
                if(cutEnabled && (realEndTimeMs <= startTimeMs)) {
                    Log.e("AudioDeal", "AudioDeal cut end time < start time");
                    ret = false;
                    return ret;
                }

                extractor = new MediaExtractor();
                extractor.setDataSource(sourcePath);//设置数据源路径
                boolean hasTrack = false;
                decodeFormat = null;
                // Only the first audio track is selected, so the extractor yields samples from
                // that track alone.
                for (int i = 0; i < extractor.getTrackCount(); i++) {
                    MediaFormat format = extractor.getTrackFormat(i);
                    String mime = format.getString(MediaFormat.KEY_MIME);
                    if (mime.startsWith("audio/")) {
                        hasTrack = true;
                        extractor.selectTrack(i);//单路的音频，就默认解析第0条，多的类推。
                        decodeFormat = format;
                        break;//当一个文件包含一路视频数据两路音频数据时，只选择音频的第一路
                    }
                }
                // release() is not called on this path, so the extractor is freed here before the
                // listener hears onAudioDealNoAudioTrack.
                if (!hasTrack) {
                    Log.e("AudioDeal", "not a valid file with audio track..");
                    try {
                        extractor.release();
                    } catch (Exception ex_extractor) {
                        ex_extractor.printStackTrace();
                        Log.e("AudioDeal","ex_mExtractor");
                    }
                    extractor = null;
                    if(listener != null) {
                        listener.onAudioDealNoAudioTrack();
                    }
                    ret = false;
                    return ret;
                }
                Log.i("AudioDeal", "filePath:" + sourcePath);
                String mediaMime = decodeFormat.getString(MediaFormat.KEY_MIME);//获取解析出的Format的mime;
                Log.i("AudioDeal", "mAudioDecodeFormat:" + decodeFormat);
                Log.i("AudioDeal", "mediaMime:" + mediaMime);

                // Uncut AAC to AAC needs no codec; encodeFormat stays null so the ADTS headers
                // take their rate and channels from the source format.
                if (!cutEnabled && outputAac && mediaMime.equals(MediaFormat.MIMETYPE_AUDIO_AAC)) {
                    directCopy = true; //当输出格式为aac，输入格式为aac，不需要剪切时，直接进行拷贝，不需要进行转码；
                    aacInput = true;
                    encodeFormat = null;
                } else {
                    directCopy = false;
                    aacInput = false;
                    // A cut AAC source also sets aacInput, so processAudio copies its frames even
                    // though an encoder is started below for AAC output.
                    if(mediaMime.equals(MediaFormat.MIMETYPE_AUDIO_AAC)) {
                        aacInput = true;
                    }

                    //step1 初始化解码器；
                    try {
                        // The decoder starts in every non-copy case, WAV and MP3 included; an
                        // IOException reports onAudioDealNotSupportFormat, other errors fail with
                        // no callback, and both free what exists through release().
                        decoder = MediaCodec.createDecoderByType(mediaMime);//创建解码器；
                        decoder.configure(decodeFormat, null, null, 0);
                        decoder.start();
                    } catch (IOException ex_decoder_io) {
                        ex_decoder_io.printStackTrace();
                        if(listener != null) {
                            listener.onAudioDealNotSupportFormat();
                        }
                        release();
                        Log.e("AudioDeal","ex_mAudioDecoder1");
                        ret = false;
                        return ret;
                    } catch (Exception ex_decoder) {
                        ex_decoder.printStackTrace();
                        Log.e("AudioDeal","ex_mAudioDecoder2");
                        release();
                        ret = false;
                        return ret;
                    }

                    if(outputAac) {
                        // Missing or unreadable source keys fall back to 48000 Hz, 64000 bit/s and
                        // 2 channels, so the encoder always gets a complete format.
                        int sampleRate = 48000;
                        try {
                            if (decodeFormat.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
                                sampleRate = decodeFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                            }
                        } catch (Exception ex_rate) {
                            ex_rate.printStackTrace();
                            Log.e("AudioDeal", "ex_rate");
                        }
                        int bitrate = 64000;
                        try {
                            if (decodeFormat.containsKey(MediaFormat.KEY_BIT_RATE)) {
                                bitrate = decodeFormat.getInteger(MediaFormat.KEY_BIT_RATE);
                            }
                        } catch (Exception ex_bitrate) {
                            ex_bitrate.printStackTrace();
                            Log.e("AudioDeal", "ex_bitrate");
                        }
                        int audioChannel = 2;
                        try {
                            if (decodeFormat.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
                                audioChannel = decodeFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                            }
                        } catch (Exception ex_audioChannel) {
                            ex_audioChannel.printStackTrace();
                            Log.e("AudioDeal", "ex_audioChannel");
                        }
                        Log.i("AudioDeal", "bitrate:" + bitrate);
                        Log.i("AudioDeal", "audioChannel:" + audioChannel);
                        Log.i("AudioDeal", "KEY_SAMPLE_RATE:" + sampleRate);

                        encodeFormat = new MediaFormat();
                        encodeFormat.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC);
                        encodeFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
                        encodeFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, audioChannel);
                        encodeFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate);
                        encodeFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 10 * 1024);
                        encodeFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
                        //step2 初始化编码器；
                        encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
                        encoder.configure(encodeFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                        encoder.start();
                    }
                }
            }
        } catch (Exception ex_start) {
            ex_start.printStackTrace();
            Log.e("AudioDeal","ex_start");
            release();
            ret = false;
            return ret;
        }
        // Reached only after every step succeeds; each early return leaves prepared false.
        prepared = true;
        return ret;
    }

    /**
     *
     * Description  音频处理主函数；主要实现截取音频帧功能；
     * @param useCutRange 是否按截取时间段处理
     * @return boolean 是否处理成功
     */
    public final boolean processAudio(boolean useCutRange) {
        long startTimeUs = 0;
        // End time in milliseconds; -1 removes the end limit.
        int endMs = endTimeMs;
        boolean handleSuccess = true;
        // WAV output is the decoder's PCM, and AAC output from another format is encoded from it.
        // AAC frames, copied or cut, keep their data. MP3 output needs the native encoder, so it
        // still gets the source frames.
        boolean transcode = outputWav || (encoder != null && !aacInput);
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        try {
            // The first sample's time is the base for the seek target and the end check, so cut
            // times count from where the track's samples begin.
            startTimeUs = extractor.getSampleTime();
            Log.i("AudioDeal", "startTimeUs :"+startTimeUs);
            if(useCutRange && startTimeMs > 0) {
                // Lands on the sync sample at or before the target; the loop below then advances
                // sample by sample toward it.
                extractor.seekTo(startTimeUs + startTimeMs * 1000L, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                boolean eofOrFound = false;
                while(!eofOrFound) {
                    long curTimeUs = extractor.getSampleTime();
                    // Distance to the target in ms; with base 0 and start 10000, a landing at 8200
                    // ms gives 1800 and advances, and 9600 ms gives 400 and stops; a sample past
                    // the target gives a negative value and also stops.
                    long intervalMs = startTimeUs / 1000 + startTimeMs - curTimeUs / 1000;
                    if(intervalMs < 500) {
                        Log.i("AudioDeal", "seek to "+ startTimeMs + "  cur:"+ curTimeUs+ "--------found--------");
                        break;
                    }
                    Log.i("AudioDeal", "seek to "+ startTimeMs + "  cur:"+ curTimeUs);
                    eofOrFound = !extractor.advance();
                }

                // The target lies beyond the last sample: returns false before the output file is
                // opened, with no listener call and running left unchanged.
                if(eofOrFound) {
                    Log.i("AudioDeal", "seek to "+ startTimeMs + "  is end of audio!!! ");
                    return false;
                }
            }

            // Without the cut range endMs is -1, and the loop runs until the samples run out.
            if(!useCutRange) {
                endMs = -1;
            }
            File outFile = new File(outputPath);
            fos = new FileOutputStream(outFile);
            bos = new BufferedOutputStream(fos, 64 * 1024);//方便后面写入文件；
            // Reused for every sample; position and limit are reset each time so that only the
            // current sample's bytes are copied.
            ByteBuffer buffer = ByteBuffer.allocate(50 * 1024);//分配一个足够大的内存空间；
            if (outputWav) {
                // Room for the WAV header, written once the PCM's length is known.
                bos.write(new byte[44]);
            }
            float progress = 0.0f;
            // The range follows cutEnabled, not useCutRange: end minus start when cutting, else
            // the duration; cutting 10000 to 40000 ms, a sample at 25 s reports (25000 - 10000) /
            // 30000 = 0.5.
            int rangeMs = endTimeMs - startTimeMs;
            if(!cutEnabled) {
                rangeMs = durationMs;
            }
            while (running) {
                long timeUs = extractor.getSampleTime();//获取帧时间，单位：微秒；
                // The end counts from the base time; with endMs 30000 and a base of 23000 µs, the
                // loop stops at the first sample at or after 30023000 µs.
                if((endMs != -1) && ((timeUs - startTimeUs) / 1000 >= endMs)) {
                    break;
                }

                int sampleSize = extractor.readSampleData(buffer, 0);
                // A negative size means no sample is left; a failed advance() below only logs, so
                // the loop ends here at the end of the stream.
                if (sampleSize < 0) {
                    break;
                }
                // Frames exactly this sample, which the decoder's put() and the get() into
                // audioData both rely on.
                buffer.position(0);
                buffer.limit(sampleSize);
                try {
                    if (transcode) {
                        queueDecoderInput(bos, buffer, sampleSize, timeUs, 0);
                    } else {
                        // Copy path: the header length includes its own 7 bytes, so a 512-byte
                        // sample becomes a 519-byte frame.
                        int size = sampleSize + 7;
                        byte[] audioData = new byte[size];
                        writeAdtsHeader(audioData, size);
                        buffer.get(audioData, 7, sampleSize);
                        bos.write(audioData, 0, audioData.length);
                    }
                    buffer.position(0);
                } catch (IOException ex_bos) {
                    ex_bos.printStackTrace();
                    Log.e("AudioDeal","startProc bos.write error!!!");
                    handleSuccess = false;
                    break;
                }

                if (!extractor.advance()) { //移动到下一帧
                    Log.i("AudioDeal", "audio extractor: EOS");
                } else {
                    if(listener != null) {
                        // Sent only when another sample follows, so the last sample reports no
                        // progress; the sample time is converted to ms before the start is
                        // subtracted.
                        float percentMs = timeUs/1000 - startTimeMs;
                        progress = (percentMs * 1.0f/rangeMs);//进度，范围 0~1
                        listener.onAudioDealProcess(progress);
                    }
                }
            }
            // The end-of-stream input makes drainCodec wait for the last buffer of the decoder
            // and, if present, of the encoder, so nothing the codecs still hold is lost.
            if (transcode && handleSuccess) {
                // End of input: the codecs hand out what they still hold.
                queueDecoderInput(bos, buffer, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            }
        } catch (Exception ex_onAudioDealProcess) {
            ex_onAudioDealProcess.printStackTrace();
            Log.e("AudioDeal","ex_onAudioDealProcess");
            handleSuccess = false;
        } finally {
            // Closing before the header step flushes all PCM to the file, so raf.length() below
            // counts every byte.
            try {
                if(bos != null) {
                    bos.flush();
                    bos.close();
                }
                if(fos != null) {
                    fos.close();
                }
            } catch (Exception ex_bos_close) {
                ex_bos_close.printStackTrace();
            }
        }
        if (outputWav && handleSuccess) {
            // Opens at offset 0, so the header overwrites the 44 placeholder bytes; rate and
            // channels come from the decoder's actual PCM output format, and the data length is
            // the file length minus 44.
            try (RandomAccessFile raf = new RandomAccessFile(outputPath, "rw")) {
                MediaFormat pcmFormat = decoder.getOutputFormat();
                raf.write(encoderHelper.header(pcmFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE),
                        pcmFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT), raf.length() - 44));
            } catch (Exception ex_header) {
                ex_header.printStackTrace();
                Log.e("AudioDeal","ex_header");
                handleSuccess = false;
            }
        }
        // A cleared running flag counts as a stop even when every write succeeded; only a pass
        // that is still running and succeeded calls onAudioDealFinsh.
        if (!running) {
            handleSuccess = false;
            if(listener != null) {
                listener.onAudioDealStop();
            }
        } else {
            if(handleSuccess && listener != null) {
                listener.onAudioDealFinsh();
            }
        }
        running = false;
        return handleSuccess;
    }

    /**
     * Queues size bytes of sample into the decoder, or with the end-of-stream flag the end of
     * input, then takes what the codecs have ready. While no input buffer is free, output is
     * taken first.
     */
    public final void queueDecoderInput(BufferedOutputStream bos, ByteBuffer sample, int size, long timeUs, int flags) throws IOException {
        int index;
        // While every input buffer is taken, draining without waiting lets the codec hand back
        // output and free input space.
        while ((index = decoder.dequeueInputBuffer(10000)) < 0) {
            drainCodec(decoder, bos, false);
        }
        // An end-of-stream call has size 0, so nothing is copied and the queued buffer carries
        // only the flag.
        if (size > 0) {
            decoder.getInputBuffer(index).put(sample);
        }
        decoder.queueInputBuffer(index, 0, size, timeUs, flags);
        // Any nonzero flags, which here is only end of stream, make this drain wait for the
        // codec's last buffer.
        drainCodec(decoder, bos, flags != 0);
    }

    /**
     * Takes the output of codec until it has none ready or, with toEnd, until its last buffer.
     * Decoded PCM is written for WAV output and passed to the encoder for AAC output; encoded
     * frames are written with an ADTS header.
     */
    public final void drainCodec(MediaCodec codec, BufferedOutputStream bos, boolean toEnd) throws IOException {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (true) {
            // Only the wait for the last buffer blocks; otherwise what is not ready waits for the
            // next call.
            int index = codec.dequeueOutputBuffer(info, toEnd ? 10000 : 0);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER && !toEnd) {
                return;
            }
            // Timeouts in end mode, and format or buffer change notices in either mode, are
            // negative and simply lead to another dequeue.
            if (index < 0) {
                continue;
            }
            ByteBuffer out = codec.getOutputBuffer(index);
            boolean last = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
            // PCM goes into an encoder input buffer with the decoder's time and end flag; the
            // nested drain waits for the encoder's end only on that last buffer.
            if (codec == decoder && encoder != null) {
                int inIndex;
                while ((inIndex = encoder.dequeueInputBuffer(10000)) < 0) {
                    // This recursion takes the encoder branch below, because codec is then the
                    // encoder.
                    drainCodec(encoder, bos, false);
                }
                encoder.getInputBuffer(inIndex).put(out);
                encoder.queueInputBuffer(inIndex, 0, info.size, info.presentationTimeUs, last ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                drainCodec(encoder, bos, last);
            } else if (codec == decoder) {
                // WAV output: raw PCM is appended after the 44-byte placeholder written by
                // processAudio.
                byte[] pcm = new byte[info.size];
                out.get(pcm);
                bos.write(pcm);
            } else if (info.size > 0 && (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                byte[] frame = new byte[info.size + 7];
                writeAdtsHeader(frame, frame.length);
                out.get(frame, 7, info.size);
                bos.write(frame);
            }
            // Handed back only after its data was copied out, because the codec reuses the buffer.
            codec.releaseOutputBuffer(index, false);
            if (last) {
                return;
            }
        }
    }

    /**
     * Frees the extractor, then the decoder and then the encoder, stopping each codec before
     * releasing it; every failure is printed and ignored so the rest still run, and nulled fields
     * make a repeated call skip them. Both formats are cleared as well, so writeAdtsHeader has no
     * format until prepare() runs again.
     */
    public void release() {
        if(extractor != null) {
            try {
                extractor.release();
            } catch (Exception ex_extractor_stop) {
                ex_extractor_stop.printStackTrace();
            } catch(Throwable ex_extractor_stop) {
                ex_extractor_stop.printStackTrace();
            }
            extractor = null;
        }

        if(decoder != null) {
            try {
                decoder.stop();
            } catch (Exception ex_decoder_stop) {
                ex_decoder_stop.printStackTrace();
            } catch(Throwable ex_decoder_stop) {
                ex_decoder_stop.printStackTrace();
            }
            try {
                decoder.release();
            } catch (Exception ex_decoder_release) {
                ex_decoder_release.printStackTrace();
            } catch(Throwable ex_decoder_release) {
                ex_decoder_release.printStackTrace();
            }
            decoder = null;
        }
        decodeFormat = null;
        if(encoder != null) {
            try {
                encoder.stop();
            } catch (Exception ex_encoder_stop) {
                ex_encoder_stop.printStackTrace();
            } catch(Throwable ex_encoder_stop) {
                ex_encoder_stop.printStackTrace();
            }
            try {
                encoder.release();
            } catch (Exception ex_encoder_release) {
                ex_encoder_release.printStackTrace();
            } catch(Throwable ex_encoder_release) {
                ex_encoder_release.printStackTrace();
            }
            encoder = null;
        }
        encodeFormat = null;
    }
}
