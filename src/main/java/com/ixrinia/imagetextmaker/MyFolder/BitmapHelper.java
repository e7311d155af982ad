/*
 * Decodes an image file at a reduced power-of-two scale so it comes out close to a requested size.
 */
package com.ixrinia.imagetextmaker.MyFolder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public abstract class BitmapHelper {

    public static Bitmap decodeBitmapFromFile(String imagePath, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only the dimensions into options and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imagePath, options);
    }

    private static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqWidth || width > reqHeight) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Example with 500x500 requested and a 4000x3000 image: the halves are 1500 and 2000.
            // Sizes 1 and 2 pass the test, but at 4 the height half gives 375. So 4 is returned,
            // and the image decodes at 1000x750.
            while ((halfHeight / inSampleSize) > reqWidth && (halfWidth / inSampleSize) > reqHeight) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
