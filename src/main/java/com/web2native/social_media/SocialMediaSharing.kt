package com.web2native.social_media

import android.content.Intent
import app.network.ShareFileRunnable
import app.network.WebPageState
import com.web2native.MainActivity

// The platforms the page can share to (the payload's "platform", any case), with their apps' packages
enum class SocialPlatform(val packageName: String) {
    FACEBOOK("com.facebook.katana"),
    INSTAGRAM("com.instagram.android"),
    WHATSAPP("com.whatsapp"),
    TWITTER("com.twitter.android"),
}

// What is shared (the payload's "type", any case): the text, or the image at imageUrl with the text
enum class ShareType {
    TEXT,
    IMAGE,
}

object SocialMediaSharing {
    // Sends the text or the image to the platform's app
    fun shareToSocial(
        activity: MainActivity,
        platform: SocialPlatform,
        type: ShareType,
        imageUrl: String,
        extension: String?,
        state: WebPageState,
        text: String?,
    ) {
        when (type) {
            ShareType.TEXT -> activity.startActivity(
                Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
                    .setPackage(platform.packageName)
            )
            ShareType.IMAGE -> ShareFileRunnable(imageUrl, activity, extension, text, state, platform.packageName).run()
        }
    }
}
