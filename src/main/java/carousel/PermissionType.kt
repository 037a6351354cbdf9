/*
 * Tells which permission a PermissionResult event answers.
 */
package carousel

enum class PermissionType { GALLERY, CAMERA }
