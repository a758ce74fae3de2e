/*
 * Helpers for string preferences, an external-storage check and rewriting an image file in place
 * as a smaller JPEG. compressAndSaveImage first asks rotateImageIfRequired for an upright,
 * possibly downsampled bitmap. When that returns null, it decodes the file itself with the same
 * sampling rule, then overwrites the file. The preference pair uses the app's default
 * SharedPreferences, which is a different store from the Login file used by LoginSharedData.
 */
package com.lanretor.krcargo.SharedPrefData;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;

public class LanretorUtil {

	private static final String TAG = "LanreTorUtils";
	/**
	 * Created lazily by the first getInstance call; the instance carries no state, and every
	 * method works from the Context it is given.
	 */
	private static LanretorUtil utils;

	private LanretorUtil(){
	
	}
	
	public static LanretorUtil getInstance(){
		if(utils==null){
			utils = new LanretorUtil();
		}
		return utils;
	}
	
	/**
	 * Stores value.toString() under key and commits synchronously, so an Integer 5 is read back as
	 * the string "5"; a null value is handed to putString as null.
	 */
	public void saveToSharedPreference(Context context,String key,Object value){
		String presetValue = (value != null && context!=null) ? value.toString() : null;

		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

		editor.putString(key, presetValue);

		editor.commit();
	}

	/**
	 * Returns null when the key was never stored, since null is the default passed to getString.
	 */
	public String getFromSharedPreference(Context context, String key) {
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
		String value = sharedPref.getString(key, null);
		return value;
	}
	
	/**
	 * Returns true only for MEDIA_MOUNTED; every other state returns false and shows a long toast
	 * only when showMessage is set. A read-only card, for example, reaches the last branch and
	 * reports its "mounted_ro" state.
	 */
	public static boolean isSDCardValid(Context context, boolean showMessage) {
		String state = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED.equals(state)) {
			return true;
		}

		if (Environment.MEDIA_REMOVED.equals(state)) {
			if (showMessage)
			Toast.makeText(context, "SD card not present", Toast.LENGTH_LONG).show();
		} else if (Environment.MEDIA_UNMOUNTED.equals(state)) {
			if (showMessage)
			Toast.makeText(context, "SD card not mounted", Toast.LENGTH_LONG).show();
		} else {
			if (showMessage)
			Toast.makeText(context,
			"The SD card in the device is in '" + state + "' state, and cannot be used.",
			Toast.LENGTH_LONG).show();
		}
		return false;
	}
	
	/**
	 * Rewrites the image at the given path as a JPEG at quality 50.
	 * @param path
	 */
	public static void compressAndSaveImage(final String path ,  final Context context){
		// Null means no rotation was needed, the orientation is one not handled there, or decoding
		// failed there; the block below then decodes the file unrotated.
		Bitmap b = rotateImageIfRequired(path, context);
        int inWidth = 0;
        int inHeight = 0;

        if(b==null){
		
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// Bounds-only pass: it fills outWidth and outHeight without allocating pixel memory.
		opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opt);
                
        // get the width and height
        inWidth = opt.outWidth;
        inHeight = opt.outHeight;
        
        final int targetResolution = 3145728;
        
        // use the image resolution to calculate a desired sample size
        int sampleSize = 1;
        // Only halving is used: 4000 x 3000 = 12,000,000 pixels exceeds the threshold and decodes
        // at 2000 x 1500, while 2048 x 1536 equals it exactly and keeps full size.
        if(inWidth * inHeight > targetResolution){
            sampleSize = 2;
        }
        
        // create the bitmap from file
        opt = new BitmapFactory.Options();
        opt.inSampleSize = sampleSize;
        b = BitmapFactory.decodeFile(path, opt);
        }
        
        FileOutputStream out = null;
        try {
            // Overwrites the source file in place, so the original bytes are lost once the stream
            // opens; a file that doesn't decode is left as it is.
            if (b == null) throw new IOException("not an image");
            out = new FileOutputStream(path);
            // Quality 50 applies to every input, so a PNG, for example, is rewritten as JPEG bytes
            // under its old name.
            b.compress(Bitmap.CompressFormat.JPEG, 50, out);
            out.flush();
            out.close();
            
            // Frees the pixel memory at once instead of waiting for the garbage collector.
            b.recycle();
            b = null;
        } catch (Exception e) {
            // Closes a stream left open by a failed write; for the early "not an image" throw, out
            // is still null and nothing is closed.
            try {
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
            // The toast reads, for example, "Could not compress <path>: not an image", and the
            // method then returns with the file untouched.
            Toast.makeText(context, "Could not compress " + path + ": " + e.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }

	}
	
	/**
	 * Image rotation
	 * 
	 * @param fileName
	 */
	public static Bitmap rotateImageIfRequired(String fileName  , Context context) {
		// Only a hint to the runtime to collect garbage before the two decodes of a possibly large
		// file.
		System.gc();
		int rotate = 0;

		try {
			ExifInterface exif = new ExifInterface(fileName);
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

			// Only the three pure rotations continue; normal, undefined and mirrored orientations
			// all fall to the null return, and the caller decodes those itself.
			switch (orientation) {
			case ExifInterface.ORIENTATION_NORMAL:
			default:
				return null;
				
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotate = 270;
				break;
				
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotate = 180;
				break;
				
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotate = 90;
				break;
			}

		} catch (IOException e) {
			// An unreadable EXIF block is not fatal: rotate stays 0 and the method still returns a
			// decoded, unrotated bitmap.
			Log.e(TAG, "Error in reading Exif data of " + fileName, e);
			rotate = 0;
		}

		// Same threshold and halving rule as compressAndSaveImage, so both paths produce the same
		// scale.
		final int targetResolution = 3145728;

        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileName, opt);

        int inWidth = opt.outWidth;
        int inHeight = opt.outHeight;

        // use the image resolution to calculate a desired sample size
        int sampleSize = 1;
        if(inWidth * inHeight > targetResolution){
            sampleSize = 2;
        }
        opt = new BitmapFactory.Options();
        opt.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(fileName, opt);

		// A decode failure is reported here, and compressAndSaveImage then tries the file again
		// and fails, so one bad file can show two toasts.
		if (bitmap == null) {
            Toast.makeText(context, "Could not rotate " + fileName, Toast.LENGTH_LONG).show();
            return null;
        }
		
        // Create a matrix for the manipulation
        Matrix matrix = new Matrix();
        // Rotate the image
        matrix.setRotate(rotate);
        // Recreate the new Bitmap and set it back
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	    
	  // createBitmap shifts the rotated pixels back into view and swaps the sides for 90 and 270
	  // degrees. A 2000 x 1500 sample tagged ROTATE_90, for example, comes back as 1500 x 2000.
	  return rotatedBitmap;  
	}
	
}
