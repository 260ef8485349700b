/*
 * Checked exception that TaskCallable maps to handler message 6 when doInBackground throws it; the
 * constructors match Exception's four.
 */
package com.zenlador.android.findjob.module.crash;

public class ReportException extends Exception{

	/**	版本号	*/
	private static final long serialVersionUID = 8696647422505327862L;

	/**
	 * 默认构造方法
	 */
	public ReportException(){
		super();
	}
	/**
	 * 出错信息
	 */
	public ReportException(String detailMessage){
		super(detailMessage);
	}
	/**
	 * 出错信息和原因
	 */
	public ReportException(String detailMessage,Throwable throwable){
		super(detailMessage,throwable);
	}
	/**
	 * 错误原因
	 */
	public ReportException(Throwable throwable){
		super(throwable);
	}
}
