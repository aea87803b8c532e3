/*
 * Holds no view references, so AddHardwareAdapter finds child views on every bind.
 */
package com.symetia.android.myt.serviceplan.hardware

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class AddHardwareHolder(view: View) : RecyclerView.ViewHolder(view)
