package com.drarelor.tallycounter

import androidx.appcompat.app.AppCompatActivity

// The launcher activity: its layout hosts the navigation graph, which starts at MainFragment
class MainActivity : AppCompatActivity(R.layout.activity_main)
