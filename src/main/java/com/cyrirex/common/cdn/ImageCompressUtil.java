package com.cyrirex.common.cdn;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 图片压缩工具类
 */
public class ImageCompressUtil {
	
	/**
	 * 阿里云图片压缩
	 * @param imageUrl
	 * @param isItem 是否商品，商品压缩为Q_80x110，其余则压缩为WEBP
	 * @return
	 */
	public static String compressImage(String imageUrl,boolean isItem){
		return compressImage(imageUrl, isItem ? ImageCompressType.Q_80x110: ImageCompressType.WEBP);
	}
	
	/**
	 * 阿里云图片压缩
	 * @param imageUrl 需要压缩的图片url
	 * @param sizeType 尺寸类型,null的时候将不做裁剪处理
	 * @param isItem 是否商品，商品压缩为Q_80x110，其余则压缩为WEBP
	 * @return
	 */
	public static String compressImage(String imageUrl,ImageSizeType sizeType,boolean isItem){
		return compressImage(imageUrl, sizeType, isItem ? ImageCompressType.Q_80x110: ImageCompressType.WEBP);
	}
	
	/**
	 * 阿里云图片压缩
	 * @param imageUrl 需要压缩的图片url
	 * @param sizeType 尺寸类型,
	 * @return
	 */
	public static String compressImage(String imageUrl,ImageSizeType sizeType){
		return compressImage(imageUrl, sizeType, null);
	}
	
	/**
	 * 阿里云图片压缩
	 * @param imageUrl 需要压缩的图片url
	 * @param compType 压缩类型
	 * @return
	 */
	public static String compressImage(String imageUrl,ImageCompressType compType){
		return compressImage(imageUrl, null, compType);
	}
	
	/**
	 * 阿里云图片压缩
	 * @param imageUrl 需要压缩的图片url
	 * @param sizeType 尺寸类型,null的时候则不需要做裁剪处理
	 * @param compType 压缩类型
	 * @return 压缩后的url
	 */
	public static String compressImage(String imageUrl,ImageSizeType sizeType,ImageCompressType compType){
		// The URL is returned unchanged when needCompress is false. With a sizeType but a null
		// compType, nothing is appended either.
		if(needCompress(imageUrl)){
			StringBuffer buffer = new StringBuffer(imageUrl);
			if(null != sizeType){
				if(null != compType){
					if(compType.isWebpType()){
						// Gives url + size suffix + ".jpg" + "_.webp".
						buffer.append(sizeType.getSuffix()).append(".jpg").append(compType.getCompType());
					}else{
						buffer.append(sizeType.getSuffix()).append(compType.getCompType());
					}
				}
			}else{
				if(null != compType){
					if(compType.isWebpType()){
						// Example: "a.jpg" becomes "a.jpg_.webp".
						buffer.append(compType.getCompType());
					}else{
						// Example: with Q_80x110, "a.jpg" becomes "a.jpg_q80s110.jpg".
						buffer.append("_").append(compType.getCompType());
					}
				}
			}
			return buffer.toString();
		}else{
			return imageUrl;
		}
	}
	
	/**
	 * 判断是否需要压缩
	 * 1.阿里域名
	 * 2.gif格式将不做压缩
	 * 3.已压缩过的url不做压缩
	 * @param imageUrl
	 * @return
	 */
	private static boolean needCompress(String imageUrl){
		// The host text may appear anywhere in the string, not only as the domain.
		if(null == imageUrl || imageUrl.indexOf("img.alicdn.com") <=-1){
			return false;
		}
		// Case-sensitive, so ".GIF" is still compressed.
		if(imageUrl.endsWith(".gif")){//gif图片不转格式
			return false;
		}
		return !isAlreadyCompressed(imageUrl);
	}
	
	/**
	 * 检查url是否已经进行过压缩了，例如：XXX.jpg_250x250q90.jpg
	 * @param imageUrl
	 * @return true已经压缩过，false未压缩过
	 */
	private static boolean isAlreadyCompressed(String imageUrl){
		// Matches a size-and-quality suffix such as "_250x250q90.jpg" or "_250x250q80s110.jpg"
		// anywhere in the URL. A suffix without "NxN" before "q", such as "_q80s110.jpg", does not
		// match.
		Pattern pattern = Pattern.compile("_\\d+x\\d+q\\d*(s\\d+)?\\.jpg");
		Matcher matcher = pattern.matcher(imageUrl);
		return matcher.find();
	}
	
	/**
	 * 测试/示例
	 * @param args
	 */
	public static void main(String[] args) {
		String imageUrl = "https://img.alicdn.com/imgextra/i4/100000001/TB2.wtBXX95V1Bjy0FdXXc5BVXa_!!100000001.jpg";
		System.out.println(compressImage(imageUrl, true));
		System.out.println(compressImage(imageUrl, false));
		System.out.println(compressImage(imageUrl, ImageCompressType.Q_80x110));
		System.out.println(compressImage(imageUrl, ImageCompressType.WEBP));
		System.out.println(compressImage(imageUrl, ImageSizeType.SIZE_250x250, true));
		System.out.println(compressImage(imageUrl, ImageSizeType.SIZE_250x250, false));
		System.out.println(compressImage(imageUrl, ImageSizeType.SIZE_250x250, ImageCompressType.Q_80x110));
		System.out.println(compressImage(imageUrl, ImageSizeType.SIZE_250x250, ImageCompressType.WEBP));
	}
	
}
