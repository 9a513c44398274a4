/*
 * Size codes for CDN image variants, each with a numeric id and the text CdnImageManager appends
 * after "_" to an image URL.
 */
package com.cyrirex.common.cdn;

public enum PicType {
	T225(1, "225x0xw"),
	T450(2, "450x450xf"),
	//商品
	T50(3, "50x50"),
	T60(4, "60x60"),
	T75(5, "75x75"),
	T150(6, "150x150"),
	T200(7, "200x200"),
	T100(8, "100x100"),
	T170(9, "170x170"),
	
	//用户头像
	HEAD100(20, "100x100"),
	HEAD30(21, "30x30"),
	HEAD80(22, "80x80"),
	HEAD60(23, "60x60"),
	HEAD32(24, "32x32"),
	HEAD16(25, "16x16"),
    T_M400(40,"400x0xw"),
    T_M310(41,"310x0xw"),
    T_M250(42,"250x0xw"),
    T_M200(43,"200x0xw"),
    T_M160(44,"160x0xw"),
    T_M120(45,"120x0xw"),
    T_M100(46,"100x0xw")
	;
	
	private final Integer codeId;
	private final String codeMessage;

	PicType(Integer codeId, String codeMessage) {
		this.codeId = codeId;
		this.codeMessage = codeMessage;
	}

	/**
	 * Linear search by id; an unknown id returns null, which is what main prints for 101. Ids are
	 * unique but texts are not: T100 and HEAD100 both give "100x100".
	 */
	public static PicType getPicTypebyCodeId(Integer codeId) {
		for (PicType e : PicType.values()) {
			if (e.codeId.intValue() == codeId.intValue()) {
				return e;
			}
		}
		return null;
	}

	public int getCodeID() {
		return codeId;
	}

	public String getCodeMessage() {
		return codeMessage;
	}
    
    public static void main(String[] args) {
        System.out.println(PicType.getPicTypebyCodeId(101));
    }
}
