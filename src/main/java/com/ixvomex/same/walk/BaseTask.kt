package com.ixvomex.same.walk

class BaseTask : Task(){
}
