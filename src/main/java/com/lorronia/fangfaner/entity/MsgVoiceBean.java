/*
 * Holds one response whose Data is a single DataBean carrying one VoiceSegment string, next to the
 * same Code, Errors, Msg and Success status fields as the sibling message beans.
 */
package com.lorronia.fangfaner.entity;

public class MsgVoiceBean {
	
	
	private int Code;
	private String Errors;
	private String Msg;
	private boolean Success;
	
	public int getCode() {
		return Code;
	}
	public void setCode(int code) {
		Code = code;
	}
	public String getErrors() {
		return Errors;
	}
	public void setErrors(String errors) {
		Errors = errors;
	}
	public String getMsg() {
		return Msg;
	}
	public void setMsg(String msg) {
		Msg = msg;
	}
	public boolean isSuccess() {
		return Success;
	}
	public void setSuccess(boolean success) {
		Success = success;
	}
	
	/**
	 * Data is a single object rather than a list, and it stays null until setData is called.
	 */
	private DataBean Data;

	
	public DataBean getData() {
		return Data;
	}
	public void setData(DataBean data) {
		Data = data;
	}


	public static class DataBean {
		
		private String VoiceSegment;
		public String getVoiceSegment() {
			return VoiceSegment;
		}
		public void setVoiceSegment(String voiceSegment) {
			VoiceSegment = voiceSegment;
		}
	}
}
