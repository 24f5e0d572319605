/*
 * Contract for uploading a File or an InputStream to OSS, each returning the stored path.
 */
package com.neusoft.kora.ali.oss;

import java.io.File;
import java.io.InputStream;

public interface KoraUploadFile {
    /*
    * 上传文件或文件的InputStream源
    * 返回文件在OSS的存储path
    * */
    String upload(File file);
    String upload(InputStream inputStream);
}
