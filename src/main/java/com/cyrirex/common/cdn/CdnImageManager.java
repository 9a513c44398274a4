/*
 * Builds public URLs for images on a CDN and uploads image files or bytes to it. A URL is
 * cdnDomain, a "/" added only when missing, then show/image/ or show/common/ and the id,
 * optionally followed by "_", a PicType size code and the id's extension. An empty id falls back
 * to default.png under the common path. Uploads check the extension, read the file from a
 * directory (by default defaultTempDir) and pass the bytes to the injected CdnService, wrapping
 * failures in CdnImageException.
 */
package com.cyrirex.common.cdn;

import com.cyrirex.common.utils.Tf8StringUtils;
import com.cyrirex.commons.cdn.CdnUtil;
import com.cyrirex.commons.cdn.FileType;
import com.cyrirex.commons.cdn.service.CdnService;

import java.io.File;
import java.io.FileInputStream;

import org.springframework.beans.factory.annotation.Autowired;

public class CdnImageManager {

	private static final int CAPACITY = 128;
    private static final String UNDERLINE = "_";
    private static final String SEP = "/";
	private static final String DEFAULT_IMAGE ="default.png";

	private String defaultTempDir;
	private String cdnDomain;

    @Autowired
    private CdnService cdnClient;

    public String getDefaultTempDir() {
        return defaultTempDir;
    }

    public void setDefaultTempDir(String defaultTempDir) {
        this.defaultTempDir = defaultTempDir;
    }

    public String getCdnDomain() {
        return cdnDomain;
    }

    public void setCdnDomain(String cdnDomain) {
        this.cdnDomain = cdnDomain;
    }

    public String getImageFullName(String cdnId) {
		String imageUrl = null;
		// Trace: domain "D" and id "abc.jpg" give "D/show/image/abc.jpg"; an empty id gives
		// "D/show/common/default.png".
		if(Tf8StringUtils.isEmpty(cdnId))
			imageUrl = getCommonFullName(DEFAULT_IMAGE);
		else {
	        StringBuffer sb = new StringBuffer(CAPACITY);
	        sb.append(cdnDomain);
	        if(!cdnDomain.endsWith(SEP))
	            sb.append(SEP);
	
	        sb.append("show");
	        sb.append(SEP);
	        sb.append("image");
	        sb.append(SEP);
	        sb.append(cdnId); // ID已包含后缀名
	
	        imageUrl = sb.toString();
		}
        return imageUrl;
	}
	
	public String getImageFullName(String cdnId, PicType picType) {
		String imgUrl = null;
		// An empty id with a size gives the default image in that size, for example
		// "D/show/common/default.png_100x100.png".
		if(Tf8StringUtils.isEmpty(cdnId))
			imgUrl = getCommonFullName(DEFAULT_IMAGE, picType);
		else{
			String imageUrl = getImageFullName(cdnId);
			if (null == picType)
				return imageUrl;
			// The extension is taken again from the id so the sized URL ends with it: "abc.JPG"
			// with T50 gives "D/show/image/abc.JPG_50x50.jpg".
			String ext = getFileExtName(cdnId);
			StringBuffer sb = new StringBuffer(CAPACITY);
			sb.append(imageUrl);
			sb.append(UNDERLINE);
			sb.append(picType.getCodeMessage());
			sb.append(ext);
			imgUrl = sb.toString();
		}
		return imgUrl;
	}
	
    public String getCommonFullName(String cdnId) {
        StringBuffer sb = new StringBuffer(CAPACITY);
        sb.append(cdnDomain);
        if(!cdnDomain.endsWith(SEP))
            sb.append(SEP);

        sb.append("show");
        sb.append(SEP);
        sb.append("common");
        sb.append(SEP);
        sb.append(cdnId); // ID已包含后缀名

        return sb.toString();
    }
    
	public String getCommonFullName(String cdnId, PicType picType){
		   String imageUrl = getCommonFullName(cdnId);
	        if (null == picType)
	            return imageUrl;
	        String ext = getFileExtName(cdnId);
	        StringBuffer sb = new StringBuffer(CAPACITY);
	        sb.append(imageUrl);
	        sb.append(UNDERLINE);
	        sb.append(picType.getCodeMessage());
	        sb.append(ext);

	        return sb.toString();
	}

	/**
	 * 获取图片文件扩展名
	 *
	 * @param fileName
	 * @return 文件后缀名
	 */
	private String getFileExtName(String fileName){
		if(fileName == null) return null;
		// The extension keeps its leading dot and is lower-cased; a name without a dot, or whose
		// only dot is its first character, yields null.
		int pos = fileName.lastIndexOf(".");
		if( pos > 0)
			return fileName.substring(pos).toLowerCase();
		else return null;
	}

	/**
	 * 根据文件扩展名获取文件类型，CDN接口专用
	 *
	 * @param fileExtName
	 * @return FileType
	 */
	private FileType getFileTypeByFileExtName(String fileExtName){

		// Linear search over FileType; the first constant whose type string equals the extension
		// wins, and no match yields null.
		for (FileType e: FileType.values()) {
			if(e.getType().equals(fileExtName))
				return e;
		}

		return null;
	}

	/**
	 * 上传默认临时目录下的文件到CDN
	 * @param fileName 文件名
	 * @return 文件CDN唯一标识地址
	 * @throws CdnImageException 上传异常
	 */
	public String saveImagetoCDN(String fileName) throws CdnImageException {
		//使用默认的上传路径
		return saveImagetoCDN(fileName, this.defaultTempDir);
	}

	/**
	 * 上传指定目录下的文件到CDN
	 * @param fileName 文件名
	 * @param path 文件所在目录
	 * @return 文件CDN唯一标识地址
	 * @throws CdnImageException 上传异常
	 */
	public String saveImagetoCDN(String fileName , String path ) throws CdnImageException{

		String fileExtName = getFileExtName(fileName);
		FileType fileType = getFileTypeByFileExtName(fileExtName);
		// Checked before any file access, so an unsupported extension fails without reading the
		// file.
		if(null == fileType)
			throw new CdnImageException("文件类型不支持！只支持JPG,PNG,GIF格式");

		String fileFullName = null;
		//构造路径
		StringBuffer sb = new StringBuffer(CAPACITY);
		// Only one trailing "/" is dropped before the platform separator is added, and separators
		// become "/" afterwards: path "/tmp/" with "a.png" gives "/tmp/a.png" on either platform.
		if(path.endsWith("/")) {
			sb.append(path.substring(0, path.lastIndexOf("/")));
		} else {
			sb.append(path);
		}
		sb.append(File.separator).append(fileName);

		fileFullName = sb.toString();

		//统一使用"/"作为路径分隔符
		fileFullName = fileFullName.replaceAll("\\\\","/");

		try {
			//读取文件二进制流
			byte[] data = CdnUtil.readInputStream(new FileInputStream(new File(fileFullName)));
			//上传文件

			return saveImagetoCDN(data, fileType);
		}catch (CdnImageException e){
			// Rethrown as is so an upload failure isn't wrapped twice; any other error, such as a
			// missing file, is wrapped here.
			throw e;
		}catch (Exception e){
			throw new CdnImageException(e);
		}
	}

	/**
	 * 上传二进制数据到CDN
	 * @param data 二进制流
	 * @param fileType 文件类型
	 * @return 文件CDN唯一标识地址
	 * @throws CdnImageException 上传异常
	 */
	public String saveImagetoCDN(byte[] data , FileType fileType ) throws CdnImageException{
		try {
			// Any exception from the service, checked or not, comes back to the caller as
			// CdnImageException.
			return cdnClient.saveFile(data, "show", fileType);
		} catch (Exception e) {
			throw new CdnImageException(e);
		}
	}
}
