package com.ixvomex.same.walk

class LevelEvent
