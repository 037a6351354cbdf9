package app.model

import app.entity.MotionEntity
import app.record.LayoutData

/** A row of motion_view: a motion with its place in one collection. */
data class MotionItem(val motion: MotionEntity, val crossRef: LayoutData)
