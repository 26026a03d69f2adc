package com.ixdatia.xemtv;

public final class R {
	// DANH SÁCH BIỂU TƯỢNG
	public static final class drawable {

		public static final int icon=0x7f020000;
	}

	public static final class attr {
	}
}
