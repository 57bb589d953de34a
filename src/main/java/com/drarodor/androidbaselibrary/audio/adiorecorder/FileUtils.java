/*
 * Builds absolute paths for recording files under external storage and lists the files already
 * saved there. PCM and WAV files each get their own subfolder, both under the root folder name
 * held in rootPath. The two path getters first check that external storage is mounted through
 * isSdcardExit, add the missing extension, and create the folder on demand. The two listing
 * methods read those same folders back.
 */
package com.drarodor.androidbaselibrary.audio.adiorecorder;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 用于生成wav和pcm文件的工具类
 **/
public class FileUtils {
    private static String rootPath="pauseRecordDemo";
    /**
     * Built once, when the class is initialised, from the initial value of rootPath, giving for
     * example "/pauseRecordDemo/pcm/"; it is later joined directly to the storage root, so it
     * keeps its leading and trailing slashes.
     */
    private final static String AUDIO_PCM_BASEPATH="/"+FileUtils.rootPath+"/pcm/";
    private final static String AUDIO_WAV_BASEPATH="/"+FileUtils.rootPath+"/wav/";
    /*设置文件生成的根目录*/
    private static void setRootPath(String rootPath){
        FileUtils.rootPath = rootPath;
    }
    /**
     * 获取PCM文件路径,并创建文件夹
     * @param fileName 文件名
     * */
    public static String getPcmFileAbsolutePath(String fileName) {
        // TextUtils.isEmpty is true for both null and "", so either one raises the
        // NullPointerException.
        if (TextUtils.isEmpty(fileName)) {
            throw new NullPointerException("fileName isEmpty");
        }
        if (!isSdcardExit()) {
            throw new IllegalStateException("sd card no found");
        }
        String mAudioRawPath = "";
        if (isSdcardExit()) {
            if (!fileName.endsWith(".pcm")) {
                fileName = fileName + ".pcm";
            }
            // With fileName "rec1", the result is the external storage path followed by
            // "/pauseRecordDemo/pcm/rec1.pcm".
            String fileBasePath = Environment.getExternalStorageDirectory().getAbsolutePath()+AUDIO_PCM_BASEPATH;
            File file = new File(fileBasePath);
            if (!file.exists()) {//创建pcm文件夹路径
                // The mkdirs result is not checked, so the returned path can point into a folder
                // that does not exist if creation fails.
                file.mkdirs();
            }
            mAudioRawPath = fileBasePath + fileName;
        }
        return mAudioRawPath;
    }
    /*获取pcm文件夹下所有的pcm文件*/
    public static List<File> getPcmFiles(){
        List<File> list=new ArrayList<>();
        String path = Environment.getExternalStorageDirectory().getAbsolutePath()+AUDIO_PCM_BASEPATH;
        File file=new File(path);
        if(file.exists()){
            // listFiles returns null when the path is not a directory or cannot be read; the loop
            // then walks an empty array. Every entry is returned, including subfolders and files
            // without a .pcm extension.
            File[] files=file.listFiles();
            for (File f:files==null?new File[0]:files){
                list.add(f);
            }
        }
        return list;
    }
    /**
     * 获取WAV文件路径
     * @param fileName 文件名
     * */
    public static String getWavFileAbsolutePath(String fileName) {
        // Only null is rejected here: an empty name passes, and the extension step turns it into
        // ".wav".
        if(fileName==null){
            throw new NullPointerException("fileName can't be null");
        }
        if(!isSdcardExit()){
            throw new IllegalStateException("sd card no found");
        }
        String mAudioWavPath = "";
        if(isSdcardExit()){
            if(!fileName.endsWith(".wav")){
                fileName = fileName + ".wav";
            }
            // Same layout as the PCM path, but under the wav subfolder, e.g. "take2" becomes
            // "…/pauseRecordDemo/wav/take2.wav".
            String fileBasePath = Environment.getExternalStorageDirectory().getAbsolutePath()+AUDIO_WAV_BASEPATH;
            File file = new File(fileBasePath);
            //创建wav文件夹路径
            if (!file.exists()) {
                file.mkdirs();
            }
            mAudioWavPath = fileBasePath + fileName;
        }
        return mAudioWavPath;
    }
    /*获取所有生成的音频文件*/
    public static List<File> getWavFiles(){
        List<File> list=new ArrayList<>();
        String path = Environment.getExternalStorageDirectory().getAbsolutePath()+AUDIO_WAV_BASEPATH;
        File file=new File(path);
        if(file.exists()){
            File[] files=file.listFiles();
            for (File f:files==null?new File[0]:files){
                list.add(f);
            }
        }
        return list;
    }
    /*检查sd卡是否存在*/
    public static boolean isSdcardExit() {
        // Only the fully mounted state counts, so storage mounted read-only makes the path getters
        // throw IllegalStateException.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }


}
