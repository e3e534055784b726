/*
 * Counts down in seconds on a java.util.Timer thread and reports days, hours, minutes and seconds
 * once a second to a TimerIInter. Callbacks are posted through a main-looper Handler, so they run
 * on the UI thread. Create it with build, attach a listener with register, then start it with
 * executor; the listener must be set before the first tick. Once the count reaches zero or below,
 * over() is posted, the task cancels itself, and one final event is still posted after it.
 */
package com.bm.hongkongstore.other_utils;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

public class Timer extends java.util.Timer{
	private int endTime=0;
	private Handler handler;
	/**
	 * When true, endTime is an absolute epoch time in seconds; when false, it is a duration in
	 * milliseconds, converted once to seconds and decremented each tick.
	 */
	private boolean isUseCurrentMillis=true;
	private int result;
	
	private Timer(int endTime){
		this.endTime=endTime;
		handler=new Handler(Looper.getMainLooper());
		init();
	}

	public Timer(int endTime, boolean isUseCurrentMillis){
		this.endTime=endTime;
		handler=new Handler(Looper.getMainLooper());
		this.isUseCurrentMillis=isUseCurrentMillis;
		if(!isUseCurrentMillis) {
			result=endTime/1000;
		}
		init();


	}

	private TimerTask timerTask;

	private void init(){
		timerTask =new TimerTask() {
			@Override
			public void run() {
				if(isUseCurrentMillis){
					result= (int) (endTime-System.currentTimeMillis()/1000L);
				}else{//倒计时
					result--;
				}
				if(result<=0){
					handler.post(new Runnable() {
						@Override
						public void run() {
							over();
						}
					});
					// The unqualified call resolves to the anonymous TimerTask, so only this task
					// is cancelled, not the Timer thread.
					cancel();
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						event(Timer.getDay(result),Timer.getHour(result),Timer.getMinute(result),Timer.getSecond(result));
					}
				});
			}
		};
	}

	public Timer executor(){
		// First run after 1 ms, then every 1000 ms; in countdown mode an endTime of 5000 therefore
		// reports 4, 3, 2, 1, 0.
		schedule(timerTask,1,1000);
		return this;
	}

	public Timer register(TimerIInter iInters){
		this.iInters=iInters;
		return this;
	}

	public interface TimerIInter{
		void event(int day,int hour,int minute,int second);
		void over();
	}
	public static Timer build(int endTime){
		Timer timer=new Timer(endTime);
		return timer;
	}

	public static Timer build(int endTime, boolean isUseCurrentMillis){
		Timer timer=new Timer(endTime,isUseCurrentMillis);
		return timer;
	}


	private TimerIInter iInters;
	private void event(int day, int hour, int minute, int second){
		iInters.event(day,hour,minute,second);
	}

	private void over(){
		iInters.over();
	}

	/**
	 * 将秒数转换为时分秒
	 * @param second
	 * @return
	 */
	public static int getHour(int second){
		return second % (60 * 60 * 24) / (60 * 60);
	}

	public static int getMinute(int second){
		return second % (60 * 60 * 24)%(60 * 60)/60;
	}

	public static int getSecond(int second){
		return second % (60 * 60 * 24)%(60 * 60)%60;
	}

	/**
	 * For example 90061 seconds gives day 1, hour 1, minute 1 and second 1.
	 */
	public static int getDay(int second){
		return second/ (60 * 60 * 24);
	}

}
