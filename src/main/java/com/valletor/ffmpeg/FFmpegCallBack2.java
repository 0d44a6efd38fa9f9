/*
 * Gives the log and print callbacks empty bodies, so subclasses override only those they need.
 */
package com.valletor.ffmpeg;

/**
 * 提供了部分实现的接口回调，重写方法时可选择性的实现需要重写的回调方法
 */
public abstract class FFmpegCallBack2 implements FFmpegCallBack {

	/**
	 * Log text is discarded unless a subclass overrides this.
	 */
	@Override
	public void onCallBackLog(String log) {
		
	}

	/**
	 * Messages are ignored by default.
	 */
	@Override
	public void onCallBackPrint(String msg) {
		
	}


}
