package com.talnetro.kotlinsbalibrary.common.ui.dashboard

import androidx.appcompat.app.AppCompatActivity

// Screens of the larger program that both dashboards open; each shows its title (the manifest's label)
class SyncOfflineActivity : AppCompatActivity()

class WorkHistoryActivity : AppCompatActivity()

class ProfileActivity : AppCompatActivity()

class TakePhotoActivity : AppCompatActivity()
