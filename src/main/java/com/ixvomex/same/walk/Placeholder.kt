package com.ixvomex.same.walk

class Placeholder
