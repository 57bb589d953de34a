// Stand-in for PictureSelector (com.luck.picture.lib.PictureSelector): picks or shoots pictures through the system's picker and camera.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 选图入口：openGallery 用系统的图片选择（ACTION_GET_CONTENT），openCamera 用系统相机（ACTION_IMAGE_CAPTURE），
 * 结果回到调用方的 onActivityResult。obtainMultipleResult 把返回的图片复制到应用缓存目录，
 * 按最近一次请求的参数裁剪、压缩，得到 LocalMedia 列表。
 */
public final class PictureSelector {
    private static Context appContext;
    private static PictureSelectionModel lastRequest;
    private static File lastCameraFile;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    void start(PictureSelectionModel model, int requestCode) {
        lastRequest = model;
        lastCameraFile = null;
        Intent intent;
        if (model.camera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            lastCameraFile = newCacheFile("IMG_");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(lastCameraFile));
        } else {
            // This stub hands picking to the system picker and always asks for images, whatever
            // mimeType was given. The real PictureSelector opens its own album screen and can list
            // videos and audio for other mime types.
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (model.selectionMode == PictureConfig.MULTIPLE && model.maxSelectNum > 1) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // 没有能选图或拍照的应用：不会有结果
        } catch (RuntimeException e) {
            if (!model.camera) {
                throw e;
            }
            // 不能把文件地址交给相机时，相机把缩略图放在结果的 "data" 里
            intent.removeExtra(MediaStore.EXTRA_OUTPUT);
            try {
                activity.startActivityForResult(intent, requestCode);
            } catch (ActivityNotFoundException ignored) {
                // 没有相机应用
            }
        }
    }

    /**
     * 读取选择结果
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        // This stub applies the options of the most recent request, held in a static field, and
        // reads the pictures from the Intent's clip data or data Uri. The real library reads the
        // chosen LocalMedia list from the result Intent's extras.
        PictureSelectionModel request = lastRequest;
        List<String> paths = new ArrayList<>();
        if (request != null && request.camera) {
            String path = cameraResult(data);
            if (path != null) {
                paths.add(path);
            }
        } else if (data != null) {
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    addPath(paths, clipData.getItemAt(i).getUri());
                }
            } else {
                addPath(paths, data.getData());
            }
        }
        int max = request == null ? Integer.MAX_VALUE
                : request.selectionMode == PictureConfig.SINGLE ? 1 : Math.max(1, request.maxSelectNum);
        for (String path : paths) {
            if (result.size() >= max) {
                break;
            }
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            if (request != null && request.enableCrop) {
                // Cropping here is an automatic centre crop to the aspect ratio, with no screen.
                // The real library lets the user crop in a uCrop screen.
                String cutPath = crop(path, request.aspectRatioX, request.aspectRatioY);
                if (cutPath != null) {
                    media.setCut(true);
                    media.setCutPath(cutPath);
                }
            }
            if (request != null && request.compress) {
                String source = media.isCut() ? media.getCutPath() : path;
                if (new File(source).length() > request.minimumCompressSize * 1024L) {
                    // Compression in this stub scales the long side down to 1280 and saves JPEG at
                    // quality 80. The real library compresses through Luban.
                    String compressPath = compress(source);
                    if (compressPath != null) {
                        media.setCompressed(true);
                        media.setCompressPath(compressPath);
                    }
                }
            }
            result.add(media);
        }
        return result;
    }

    private static String cameraResult(Intent data) {
        File file = lastCameraFile;
        if (file != null && file.length() > 0) {
            return file.getAbsolutePath();
        }
        Object thumbnail = data != null && data.getExtras() != null ? data.getExtras().get("data") : null;
        if (thumbnail instanceof Bitmap) {
            return save((Bitmap) thumbnail, "IMG_", 100);
        }
        if (data != null && data.getData() != null) {
            List<String> paths = new ArrayList<>();
            addPath(paths, data.getData());
            return paths.isEmpty() ? null : paths.get(0);
        }
        return null;
    }

    /**
     * file:// 直接用其路径，content:// 复制到缓存目录
     */
    private static void addPath(List<String> paths, Uri uri) {
        if (uri == null) {
            return;
        }
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            if (uri.getPath() != null) {
                paths.add(uri.getPath());
            }
            return;
        }
        if (appContext == null) {
            return;
        }
        File target = newCacheFile("PIC_");
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            paths.add(target.getAbsolutePath());
        } catch (Exception e) {
            target.delete();
        }
    }

    /**
     * 按宽高比从中间裁剪
     */
    private static String crop(String path, int aspectX, int aspectY) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            if ((long) width * aspectY > (long) height * aspectX) {
                width = height * aspectX / aspectY;
            } else {
                height = width * aspectY / aspectX;
            }
        }
        width = Math.max(1, width);
        height = Math.max(1, height);
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height);
        return save(cropped, "CROP_", 90);
    }

    /**
     * 长边超过 1280 时缩小，再以 JPEG 质量 80 保存
     */
    private static String compress(String path) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            return null;
        }
        int longSide = Math.max(source.getWidth(), source.getHeight());
        if (longSide > 1280) {
            float ratio = 1280f / longSide;
            source = Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * ratio)),
                    Math.max(1, Math.round(source.getHeight() * ratio)), true);
        }
        return save(source, "COMPRESS_", 80);
    }

    private static String save(Bitmap bitmap, String prefix, int quality) {
        File target = newCacheFile(prefix);
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return target.getAbsolutePath();
        } catch (Exception e) {
            target.delete();
            return null;
        }
    }

    private static File newCacheFile(String prefix) {
        File dir = new File(appContext.getCacheDir(), "picture");
        dir.mkdirs();
        return new File(dir, prefix + System.currentTimeMillis() + "_" + System.nanoTime() % 100000 + ".jpg");
    }
}
