/*
 * Writes a bitmap into the shared image collection through MediaStore. saveBitmapWithDefaults
 * turns its mask bits into concrete arguments and calls saveBitmap. saveBitmap inserts a row with
 * title, display name and MIME type, broadcasts a new-picture intent for the returned URI, and
 * then compresses into that URI's output stream. The broadcast goes out before any bytes are
 * written. Exceptions during insertion, stream opening, compression or closing are printed and
 * returned as false.
 */
package com.drake.engine.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.OutputStream;

import kotlin.io.CloseableKt;

public final class BitmapMediaSaver {
   private static final boolean saveBitmap(Bitmap bitmap, Context context, String fileName, Bitmap.CompressFormat compressFormat, int quality) {
      ContentValues values = new ContentValues();
      // With a null name, both name columns are left out instead of being stored as null.
      if (fileName != null) {
         values.put("title", fileName);
         values.put("_display_name", fileName);
      }

      String mimeType;
      switch (compressFormat) {
         case JPEG:
            mimeType = "image/jpeg";
            break;
         case PNG:
            mimeType = "image/png";
            break;
         case WEBP:
            mimeType = "image/webp";
            break;
         // Any other format constant falls back to the PNG MIME type, even though compress still
         // encodes in that other format.
         default:
            mimeType = "image/png";
            break;
      }

      values.put("mime_type", mimeType);

      OutputStream stream;
      try {
         Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
         // A null URI means no row was created. The method returns before broadcasting or opening
         // a stream.
         if (uri == null) {
            return false;
         }

         context.sendBroadcast(new Intent("com.android.camera.NEW_PICTURE", uri));
         stream = context.getContentResolver().openOutputStream(uri);
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      }

      // The stream is closed on both paths; the result is true only if compress reports success and
      // both compress and close finish without an exception.
      boolean compressed;
      try {
         compressed = bitmap.compress(compressFormat, quality, stream);
      } catch (Throwable compressError) {
         // Close the stream, then rethrow; only exceptions are reported, errors propagate.
         try {
            CloseableKt.closeFinally(stream, compressError);
            throw compressError;
         } catch (Exception e) {
            e.printStackTrace();
            return false;
         }
      }

      try {
         CloseableKt.closeFinally(stream, null);
         return compressed;
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      }
   }

   // Bits of defaultsMask select defaults: 2 = no file name, 4 = PNG, 8 = quality 100.
   static boolean saveBitmapWithDefaults(Bitmap bitmap, Context context, String fileName, Bitmap.CompressFormat compressFormat, int quality, int defaultsMask,
         Object marker) {
      // For example, mask 6 (bits 2 and 4) with JPEG and quality 80 saves with no name as PNG at
      // quality 80. The marker argument is never read.
      return saveBitmap(bitmap, context, (defaultsMask & 2) != 0 ? null : fileName, (defaultsMask & 4) != 0 ? Bitmap.CompressFormat.PNG : compressFormat,
            (defaultsMask & 8) != 0 ? 100 : quality);
   }
}
