/*
 * Resolves the directories where uploaded head, ID card and driving licence images are stored,
 * through a lazily created shared instance. Each absolute path is read from KoraAppPropertyUtil
 * once and kept in a field. Its directory is created if absent on every call, all while holding
 * the lock of the shared instance. The short-path methods and getHost read the configuration anew
 * on each call and keep nothing.
 */
package com.neusoft.kora.utils;

import java.io.File;

public class UploadFile {

	/**
	 * Unlike the other two paths, this one is per-instance, so it is cached only on the object it
	 * was read through.
	 */
	private String uploadHeadPath;
	private static String uploadIdCardPath;
	private static String uploadDrivingPath;
	private static String host;
	private static UploadFile instance;

	public static UploadFile getInstance() {
		if (instance == null) {
			instance = new UploadFile();
		}
		return instance;
	}

	/**
	 * 获取上传头像文件的全路径
	 * 
	 * @return 上传文件的路径
	 */
	public String getUploadFilePath() throws Exception {
		// Locks on the static instance, so getInstance must have run first; while instance is
		// still null this throws NullPointerException.
		synchronized (instance) {
			if (null == uploadHeadPath) {
				uploadHeadPath = KoraAppPropertyUtil.getPath(KoraAppPropertyUtil.Column.UPLOAD_HEAD);
			}
			// Runs even when the path is cached, so a directory removed at runtime is created
			// again.
			mkdirs(uploadHeadPath);
			return uploadHeadPath;
		}
	}

	/**
	 * 获取上传身份证照片文件的全路径
	 * 
	 * @return 上传文件的路径
	 */
	public String getUploadIdCardPath() throws Exception {
		synchronized (instance) {
			if (null == uploadIdCardPath) {
				uploadIdCardPath = KoraAppPropertyUtil.getPath(KoraAppPropertyUtil.Column.UPLOAD_ID_CARD);
			}
			mkdirs(uploadIdCardPath);
			return uploadIdCardPath;
		}
	}

	/**
	 * 获取上传驾照文件的全路径
	 * 
	 * @return 上传文件的路径
	 */
	public String getUploadDrivingPath() throws Exception {
		synchronized (instance) {
			if (null == uploadDrivingPath) {
				uploadDrivingPath = KoraAppPropertyUtil.getPath(KoraAppPropertyUtil.Column.UPLOAD_DRIVING);
			}
			mkdirs(uploadDrivingPath);
			return uploadDrivingPath;
		}
	}

	public String getHost() throws Exception {
		return KoraAppPropertyUtil.getValue(KoraAppPropertyUtil.Column.PICSERVER);
	}

	/**
	 * 获取项目相对路径
	 * 
	 * @return
	 * @throws Exception
	 */
	public String getUploadFileShortPath() throws Exception {
		String proName = KoraAppPropertyUtil.getValue(KoraAppPropertyUtil.Column.PROJECT_NAME);
		String upFile = KoraAppPropertyUtil.getValue(KoraAppPropertyUtil.Column.UPLOAD_HEAD);
		// Plain concatenation with no separator added: "/app" and "/upload/head/" give
		// "/app/upload/head/".
		return proName + upFile;
	}

	/**
	 * 获取项目相对路径
	 * 
	 * @return
	 * @throws Exception
	 */
	public String getUploadIdCardShortPath() throws Exception {
		String proName = KoraAppPropertyUtil.getValue(KoraAppPropertyUtil.Column.PROJECT_NAME);
		String upFile = KoraAppPropertyUtil.getValue(KoraAppPropertyUtil.Column.UPLOAD_ID_CARD);
		return proName + upFile;
	}

	/**
	 * 获取项目相对路径
	 * 
	 * @return
	 * @throws Exception
	 */
	public String getUploadDrivingShortPath() throws Exception {
		String proName = KoraAppPropertyUtil.getValue(KoraAppPropertyUtil.Column.PROJECT_NAME);
		String upFile = KoraAppPropertyUtil.getValue(KoraAppPropertyUtil.Column.UPLOAD_DRIVING);
		return proName + upFile;
	}

	/**
	 * 使用了java的方法来判断文件夹是否存在，不存在就创建
	 * 
	 * @param path
	 */
	public void mkdirs(String path) {
		File file = new File(path);
		// The result of mkdirs is not checked. An existing plain file at the path also counts as
		// existing.
		if (!file.exists()) {
			file.mkdirs();
		}
	}

}
