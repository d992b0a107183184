package app.config

import kotlinx.serialization.Serializable

// notificationPermissionOnLaunch: its reader (setupNotifications) reads only the field itself, so it declares no members
@Serializable
class NotificationPermission
