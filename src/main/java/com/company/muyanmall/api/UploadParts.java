package com.company.muyanmall.api;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds the part map for ApiService.uploadImages. Every file becomes a form-data part named
 * "file" that carries its own file name, e.g. a.jpg gives the key
 * {@code file"; filename="a.jpg}, which Retrofit turns into
 * {@code Content-Disposition: form-data; name="file"; filename="a.jpg"}.
 * The map keeps the files' order, so the returned URLs come back in the same order.
 */
public class UploadParts {

    private static final MediaType IMAGE = MediaType.parse("image/*");

    public static Map<String, RequestBody> images(List<File> files) {
        Map<String, RequestBody> parts = new LinkedHashMap<>();
        for (File file : files) {
            parts.put("file\"; filename=\"" + file.getName(), RequestBody.create(IMAGE, file));
        }
        return parts;
    }

    public static Map<String, RequestBody> image(File file) {
        return images(Collections.singletonList(file));
    }
}
