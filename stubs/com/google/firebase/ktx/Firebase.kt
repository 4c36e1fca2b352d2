// Stand-in for com.google.firebase.ktx.Firebase (not served).
package com.google.firebase.ktx

object Firebase
