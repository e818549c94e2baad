/*
 * Groups string label constants, one per setting: connected client ID, dark mode flag, server ID,
 * brand name, brand logo URL, background image URL, QR code URL and terminal ID. Every label
 * string differs, so no two collide.
 */
package com.dranetia.kotdisplay.common.constants;

public class SharedPrefLabelConstants {
    public static final String CONNECTED_CLIENT_ID = "connectedClientId";
    public static final String DARK_MODE_STATUS = "isDarkMode";
    public static final String SERVER_ID = "serverId";
    public static final String BRAND_NAME = "brandName";
    public static final String BRAND_LOGO_REMOTE_URL = "brandLogoRemoteUrl";
    public static final String BACKGROUND_IMAGE_REMOTE_URL = "backgroundImageRemoteUrl";
    public static final String QR_CODE_REMOTE_URL = "qrCodeRemoteUrl";
    public static final String TERMINAL_ID = "terminalID";
}
