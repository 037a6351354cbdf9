// Stands for com.google.accompanist.permissions.PermissionState (accompanist-permissions).
@file:OptIn(ExperimentalPermissionsApi::class)

package com.google.accompanist.permissions

typealias m_2 = PermissionState
