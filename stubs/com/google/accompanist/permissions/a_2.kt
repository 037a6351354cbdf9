// Stands for com.google.accompanist.permissions.MultiplePermissionsState
// (accompanist-permissions).
@file:OptIn(ExperimentalPermissionsApi::class)

package com.google.accompanist.permissions

typealias a_2 = MultiplePermissionsState
