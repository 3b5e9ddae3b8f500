/*
 * Keeps process-wide state for the app: server base URL, access token, logged-in user, and the
 * state of a six-minute test. startTest starts a one-second tick on uiHandle that increments
 * timeUsedInsec and broadcasts it under action com.sixmin.time. The ticks run until stopTest is
 * set or 360 seconds pass; then the count is reset and a last broadcast carries 0. onCreate
 * preloads seven sound clips that playSound plays by key, scaled to the current music volume.
 */
package com.synevo.sixminbuxing.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;

import com.synevo.sixminbuxing.R;
import com.synevo.sixminbuxing.bean.BreathRateBean;
import com.synevo.sixminbuxing.bean.SixMinData;
import com.synevo.sixminbuxing.bean.User;

import java.util.ArrayList;
import java.util.HashMap;

public class SIXMINApplication extends Application {
    private String commonUrl;
    private String accessToken;
    private boolean stopTest = false;
    private int timeUsedInsec = 0;// 时间计数，从开始检测到现在的时间，以秒为单位
    private int quanNumber = 0;
    /**
     * Starts as an empty list, while the two BreathRateBean lists stay null until their setters
     * run; getters return the stored list itself, so callers that change it change the shared
     * state.
     */
    private ArrayList<SixMinData> sixMinDatas = new ArrayList<SixMinData>();
    private ArrayList<BreathRateBean> breathRateBeans;
    private ArrayList<BreathRateBean> xzplRateBeans;
    private int heartBeatSelected = 60;
    private int sao2Selected = 60;
    private String userId;
    private User user;
    private String username;

    public String getLoginUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public User getLoginUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void onCreate() {
        super.onCreate();
        initSoundPool();
    }

    public String getCommonUrl() {
        return commonUrl;
    }

    public void setCommonUrl(String commonUrl) {
        this.commonUrl = commonUrl;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public boolean isStopTest() {
        return stopTest;
    }

    public void setStopTest(boolean stopTest) {
        this.stopTest = stopTest;
    }

    /**
     * Has no upper bound of its own; the 360 limit is checked in handleMessage before each call.
     */
    public void addTimeUsed() {
        timeUsedInsec++;
    }

    /**
     * Removing any pending tick first keeps one chain running, so calling this twice does not make
     * the count advance twice per second. It resets neither timeUsedInsec nor stopTest: if
     * stopTest is still true, the first tick ends the run at once.
     */
    public void startTest() {
        uiHandle.removeMessages(1);
        uiHandle.sendEmptyMessageDelayed(1, 1000);
    }

    public ArrayList<BreathRateBean> getBreathRateBeans() {
        return breathRateBeans;
    }

    public void setBreathRateBeans(ArrayList<BreathRateBean> breathRateBeans) {
        this.breathRateBeans = breathRateBeans;
    }

    public ArrayList<SixMinData> getSixMinDatas() {
        return sixMinDatas;
    }

    public void setSixMinDatas(ArrayList<SixMinData> sixMinDatas) {
        this.sixMinDatas = sixMinDatas;
    }

    /**
     * Built in a field initializer with the no-argument Handler constructor, so it uses the looper
     * of the thread that constructs the Application, and ticks and broadcasts run there.
     */
    private Handler uiHandle = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // At 359 the else branch raises the count to 360 and broadcasts it; the next
                    // tick sees 360, resets to 0 and posts message 100, so receivers get 1 through
                    // 360 and then 0.
                    if (stopTest || (timeUsedInsec >= 360)) {// 测试已停止或已满六分钟
                        timeUsedInsec = 0;
                        uiHandle.removeMessages(1);
                        uiHandle.sendEmptyMessage(100);
                    } else {
                        addTimeUsed();
                        Intent intent = new Intent("com.sixmin.time");
                        intent.putExtra("timeUsedInsec", timeUsedInsec);
                        sendBroadcast(intent);
                        uiHandle.sendEmptyMessageDelayed(1,
                                1000);
                    }
                }
                break;
                // The count was reset to 0 just before this message was posted, so this broadcast
                // reports 0 at the end of a run.
                case 100: {
                    Intent intent = new Intent("com.sixmin.time");// 发一条广播出去
                    intent.putExtra("timeUsedInsec", timeUsedInsec);
                    sendBroadcast(intent);
                }
                break;
                default:
                    break;
            }
        }
    };

    public int getQuanNumber() {
        return quanNumber;
    }

    public void setQuanNumber(int quanNumber) {
        this.quanNumber = quanNumber;
    }

    /**
     * Called from onCreate; calling it again replaces the pool and map. Keys 1 to 7 hold the IDs
     * returned by load, from zero_min_voice_tip for key 1 to six_min_voice_tip for key 7; load
     * returns at once while decoding goes on in the background.
     */
    public void initSoundPool() {
        // 参数1代表最多可以放几个声音，参数2代表声音的类型，参数3代表声音的品质
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        spMap = new HashMap<Integer, Integer>();
        spMap.put(1, soundPool.load(this, R.raw.zero_min_voice_tip, 1));
        spMap.put(2, soundPool.load(this, R.raw.first_min_voice_tip, 1));
        spMap.put(3, soundPool.load(this, R.raw.two_min_voice_tip, 1));
        spMap.put(4, soundPool.load(this, R.raw.three_min_voice_tip, 1));
        spMap.put(5, soundPool.load(this, R.raw.four_min_voice_tip, 1));
        spMap.put(6, soundPool.load(this, R.raw.five_min_voice_tip, 1));
        spMap.put(7, soundPool.load(this, R.raw.six_min_voice_tip, 1));
    }

    private SoundPool soundPool;
    private HashMap<Integer, Integer> spMap;

    /**
     * sound must be a key from 1 to 7; any other key makes spMap.get return null, and unboxing it
     * throws NullPointerException. At music level 6 of a maximum 15, both channels play at 0.4.
     */
    public void playSound(int sound, int number) {
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        float audioMaxVolumn = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);// 返回当前AudioManager对象的最大音量值
        float audioCurrentVolumn = am.getStreamVolume(AudioManager.STREAM_MUSIC);// 返回当前AudioManager对象的音量值
        float volumnRatio = audioCurrentVolumn / audioMaxVolumn;
        soundPool.play(spMap.get(sound), volumnRatio, // 左声道音量
                volumnRatio, // 右声道音量
                1, // 优先级，0为最低
                number, // 循环次数，0无不循环，-1无永远循环
                1); // 回放速度 ，该值在0.5-2.0之间，1为正常速度
    }

    public int getHeartBeatSelected() {
        return heartBeatSelected;
    }

    public void setHeartBeatSelected(int heartBeatSelected) {
        this.heartBeatSelected = heartBeatSelected;
    }

    public int getSao2Selected() {
        return sao2Selected;
    }

    public void setSao2Selected(int sao2Selected) {
        this.sao2Selected = sao2Selected;
    }

    public int getTimeUsedInsec() {
        return timeUsedInsec;
    }

    /**
     * Setting this during a run moves the tick count; a value of 360 or more ends the run on the
     * next tick.
     */
    public void setTimeUsedInsec(int timeUsedInsec) {
        this.timeUsedInsec = timeUsedInsec;
    }

    public ArrayList<BreathRateBean> getXzplRateBeans() {
        return xzplRateBeans;
    }

    public void setXzplRateBeans(ArrayList<BreathRateBean> xzplRateBeans) {
        this.xzplRateBeans = xzplRateBeans;
    }

}
