/*
 * Holds the settings an Aliyun OSS client needs: the endpoint, the access key pair, the bucket
 * name, and the host used to build public file URLs. Setters return the same instance so calls can
 * be chained, and no field is validated or required.
 */
package com.neusoft.kora.ali.oss;

/*
* ALI OSS的配置
* */
public class KoraAliOssConfig {
    private String endpoint;
    /*文件访问地址的主机部分，用于拼接文件的http路径*/
    private String uploadURL;
    /*阿里云账号AccessKey拥有所有API的访问权限，风险很高。强烈建议您创建并使用RAM用户进行API访问或日常运维，请登录RAM控制台创建RAM用户。*/
    private String accessKeyId;
    private String accessKeySecret;
    private  String bucketName;

    public String getEndpoint() {
        return endpoint;
    }

    /**
     * Each setter returns this, so a config can be built in one chained expression, as in new
     * KoraAliOssConfig().setEndpoint(e).setBucketName(b).
     */
    public KoraAliOssConfig setEndpoint(String endpoint) {
        this.endpoint = endpoint;
        return this;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public KoraAliOssConfig setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
        return this;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public KoraAliOssConfig setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
        return this;
    }

    public String getBucketName() {
        return bucketName;
    }

    public KoraAliOssConfig setBucketName(String bucketName) {
        this.bucketName = bucketName;
        return this;
    }

    public String getUploadURL() {
        return uploadURL;
    }

    public KoraAliOssConfig setUploadURL(String uploadURL) {
        this.uploadURL = uploadURL;
        return this;
    }

    public String getOssHttpPath(){
        return "http://" + uploadURL + "/";
    }

    @Override
    public String toString() {
        return "KoraAliOssConfig{" +
                "endpoint='" + endpoint + '\'' +
                "uploadURL='" + uploadURL + '\'' +
                ", accessKeyId='" + accessKeyId + '\'' +
                ", accessKeySecret='" + accessKeySecret + '\'' +
                ", bucketName='" + bucketName + '\'' +
                '}';
    }
}
