package com.qualarel.unity;

public final class R {
	private R() {}

	public static final class id {
		private id() {}

		public static int native_share_app_icon = 2131296694;
		public static int native_share_app_name = 2131296695;
		public static int native_share_grid_view_holder = 2131296696;
	}

	public static final class layout {
		private layout() {}

		public static int native_share_custom_dialog_holder = 2131492971;
		public static int native_share_grid_element = 2131492972;
		public static int native_share_grid_view = 2131492973;
	}

	public static final class style {
		private style() {}

		public static int Theme_NativeShareTransparent = 2131952307;
	}
}
