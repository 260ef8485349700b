/*
 * Builds paths under an application folder on external storage and creates its head and download
 * subfolders when constructed. It also saves, loads, deletes and rounds avatar bitmaps.
 * getImagePath picks the subfolder from the response type. saveHeadImage and loadDefaultHeadImage
 * share the fixed name head.jpg in the head folder, while loadHeadImage reads a file named by the
 * MD5 hex digest of the session photo value. getRootPath is recomputed on every call, so all paths
 * follow the current external storage location.
 */
package com.zenlador.android.findjob.module.storage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Environment;

import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.module.database.LocalHistoryStore;
import com.zenlador.android.findjob.module.network.Action;
import com.zenlador.android.findjob.util.BitmapUtils;
import com.zenlador.android.findjob.util.FileTypeDetector;
import com.zenlador.android.findjob.util.FileUtils;
import com.zenlador.android.findjob.util.HashUtils;

import java.io.File;

public class AppFileManager {

	/** 应用程序根目录 */
	private String rootDirName = "/zenlador";
	/** 头像根目录 */
	private String headDirName = "/head";
	/** 下载图片存放的目录 */
	private String downloadDirName = "/download";
	/**
	 * Created on the first getInstance call; the constructor is public, so other instances can
	 * still be made, and each one runs createDirectories again.
	 */
	private static AppFileManager instance;

	public static AppFileManager getInstance() {
		if (instance == null) {
			instance = new AppFileManager();
		}
		return instance;
	}

	public AppFileManager() {
		// Runs on every construction, so the folders that later paths point into exist from the
		// start, at least when mkdirs succeeds.
		createDirectories();
	}

	private void createDirectories() {
		String root = getRootPath();
		// 创建应用程序根目录
		File rootDir = new File(root);
		// The result of mkdirs is not checked, so construction continues even if a folder could
		// not be created.
		if (!rootDir.exists()) {
			rootDir.mkdirs();
		}
		// 创建头像的更目录
		String headPath = root + headDirName;
		// Built after the root, but mkdirs would also create a missing root, so the order is not
		// required for correctness.
		File headDir = new File(headPath);
		if (!headDir.exists()) {
			headDir.mkdirs();
		}
		// 创建下载图片根目录
		String downloadPath = root + downloadDirName;
		File downloadDir = new File(downloadPath);
		if (!downloadDir.exists()) {
			downloadDir.mkdirs();
		}
	}

	/**
	 * 获取应用程序存放目录绝对目录
	 */
	public String getRootPath() {
		// For example, external storage path + "/zenlador". It changes if external storage is
		// remounted elsewhere.
		return Environment.getExternalStorageDirectory().getAbsolutePath()
				+ rootDirName;
	}

	/**
	 * 获取图片存放路径
	 */
	public String getImagePath(String fileName, Action.ResponseType picType) {
		// Only IMAGE_HEAD goes to the head folder; every other type goes to download, e.g.
		// ("a.png", IMAGE_HEAD) gives root + "/head/a.png".
		if (picType == Action.ResponseType.IMAGE_HEAD) {
			return getRootPath() + headDirName + "/" + fileName;
		} else {
			return getRootPath() + downloadDirName + "/" + fileName;
		}
	}

	/**
	 * 获取唯一的文件存放目录
	 * 
	 * @param dirPath
	 *            完整的存放文件夹路径
	 * @param fileName
	 *            文件名
	 * @return 唯一的文件存放路径
	 */
	public String getUniquePath(String dirPath, String fileName) {
		// The plain name is tried first and is returned unchanged when nothing exists at that
		// path.
		String filePath = dirPath + "/" + fileName;
		if (new File(filePath).exists()) {
			// 如果文件存在，则末尾按顺序自动拼上序号，形成保存路径
			int index = 1;
			// Numbered names are tried from 1 upward, e.g. with cv.pdf and cv(1).pdf present, the
			// loop stops at and returns dir + "/cv(2).pdf".
			for (index = 1; index < 100; index++) {
				filePath = dirPath
						+ "/"
						+ FileTypeDetector.getInstance().removeExtension(
								fileName)
						+ "("
						+ index
						+ ")."
						+ FileTypeDetector.getInstance().getExtension(fileName);
				if (!new File(filePath).exists())
					break;
			}
		}
		return filePath;
	}

	/**
	 * 保存用户头像
	 * 
	 * @param photo
	 *            用户头像
	 */
	public void saveHeadImage(Bitmap photo) {
		// Writes the same head.jpg path that loadDefaultHeadImage reads, so saving here replaces
		// the default avatar.
		FileUtils.saveBitmap(getImagePath("head.jpg", Action.ResponseType.IMAGE_HEAD),
				photo);
	}

	/**
	 * 删除文件
	 */
	public void deleteFile(String filePath) {
		// The argument is first mapped through LocalHistoryStore.getImagePath, so callers pass
		// whatever that method expects rather than a path from this class.
		File file = new File(LocalHistoryStore.getImagePath(filePath));
		// 如果文件健存在并且是文件
		if (file.exists() && file.isFile()) {
			// Directories are never deleted here, and the result of delete is not checked.
			file.delete();
		}
	}

	/**
	 * 加载登录用户头像
	 */
	public Bitmap loadHeadImage() {
		// The file name is the MD5 hex digest of the session photo value; the decoded bitmap is
		// scaled to a HEAD_SIZE square.
		return BitmapUtils.scaleBitmap(BitmapFactory.decodeFile(getInstance()
				.getImagePath(HashUtils.hexDigest(UserSession.getPhoto(), "MD5"),
						Action.ResponseType.IMAGE_HEAD)), BitmapUtils.HEAD_SIZE,
				BitmapUtils.HEAD_SIZE);
	}

	/**
	 * 加载初始默认头像
	 */
	public Bitmap loadDefaultHeadImage() {
		return BitmapUtils.scaleBitmap(BitmapFactory.decodeFile(getInstance()
				.getImagePath("head.jpg", Action.ResponseType.IMAGE_HEAD)),
				BitmapUtils.HEAD_SIZE, BitmapUtils.HEAD_SIZE);
	}

	/**
	 * 将头像设置为圆角图片
	 */
	public static Bitmap toRoundedBitmap(Bitmap bitmap, int radius) {
		// Stays null when creating or drawing throws an Exception, e.g. a null bitmap fails at
		// getWidth with a NullPointerException.
		Bitmap result = null;
		try {
			// ARGB_8888 keeps an alpha channel, so the cut-off corners can stay transparent.
			result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(result);
			final int color = 0xff424242;
			final Paint paint = new Paint();
			final Rect rect = new Rect(0, 0, bitmap.getWidth(),
					bitmap.getHeight());
			final RectF rectCornor = new RectF(rect);
			// The radius is in the bitmap's own pixels and serves as both the x and y corner
			// radius.
			final float roundPx = radius;

			paint.setAntiAlias(true);
			// Clears the whole canvas to fully transparent before the mask is drawn.
			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(color);
			// 绘制圆角矩形区域
			canvas.drawRoundRect(rectCornor, roundPx, roundPx, paint);

			// With SRC_IN, the source bitmap is kept only where the rounded rectangle already left
			// opaque pixels, so the rectangle acts as the mask for the corners.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

			// The same rect is used as source and destination, so the image is copied at full size
			// with no scaling.
			canvas.drawBitmap(bitmap, rect, rect, paint);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}
}
