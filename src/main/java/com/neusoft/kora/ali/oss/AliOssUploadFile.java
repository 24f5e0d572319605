/*
 * Stores uploaded content as a new object in an OSS bucket and returns the object's address. The
 * file variant opens the file and hands its stream to the stream variant. The stream variant
 * creates a fresh OSS client from the injected KoraAliOssConfig for each call, writes under a
 * random key and shuts the client down. The returned string is the configured HTTP path with that
 * key appended.
 */
package com.neusoft.kora.ali.oss;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import com.aliyun.oss.OSS;
import com.aliyun.oss.OSSClientBuilder;

/**
 * Uploads to the Aliyun OSS bucket that KoraAliOssConfig names; each object gets a new key, and
 * the result is the object's http path.
 */
@Component("aliossUpload")
public class AliOssUploadFile implements KoraUploadFile {

    @Autowired
    private KoraAliOssConfig config;

    @Override
    public String upload(File file) {
        // try-with-resources closes the file stream whether the upload succeeds or throws.
        try (InputStream inputStream = new FileInputStream(file)) {
            return upload(inputStream);
        } catch (IOException e) {
            // A missing or unreadable file surfaces as UncheckedIOException, matching the
            // unchecked signature of the interface method.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public String upload(InputStream inputStream) {
        // A random UUID with its dashes removed leaves 32 hex characters, so each call writes a
        // distinct object rather than overwriting one.
        String key = UUID.randomUUID().toString().replace("-", "");
        OSS client = new OSSClientBuilder().build(config.getEndpoint(), config.getAccessKeyId(), config.getAccessKeySecret());
        try {
            client.putObject(config.getBucketName(), key, inputStream);
        } finally {
            // Runs even when putObject throws, so no client is left open. The caller's stream is
            // not closed here.
            client.shutdown();
        }
        // No separator is inserted. For example, an ossHttpPath of "p/" and a key of "ab12" give
        // "p/ab12".
        return config.getOssHttpPath() + key;
    }
}
