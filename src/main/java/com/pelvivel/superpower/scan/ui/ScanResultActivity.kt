/*
 * Shows the outcome of one scan. The launching intent supplies a scan type, a JSON result string
 * and an image reference; onCreate shows the rotated photo and then hands off by type to one
 * parser that fills its own layout. Every parser falls back to showUnrecognized on any exception,
 * and some also do so on empty data; that call sets returnToCamera. The flag is settled during
 * onCreate, and the action button later reads it to decide whether to copy text, finish, or reopen
 * the camera in the same scan mode. Analytics events reuse the label derived from the scan type.
 */
package com.pelvivel.superpower.scan.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import com.pelvivel.superpower.common.core.base.BaseActivity
import com.pelvivel.superpower.databinding.ActivityScanResultBinding
import com.pelvivel.superpower.scan.beans.AnimalBean
import com.pelvivel.superpower.scan.beans.BodyNumBean
import com.pelvivel.superpower.scan.beans.CarBean
import com.pelvivel.superpower.scan.beans.IngredientResult
import com.pelvivel.superpower.scan.beans.PlantResult
import com.pelvivel.superpower.scan.beans.WebImageResult
import com.ixvomex.same.walk.Analytics
import com.ixvomex.same.walk.BitmapUtils
import com.ixvomex.same.walk.DrawableUtils
import com.ixvomex.same.walk.ImageDataReader
import com.ixvomex.same.walk.ImageLoadErrorReporter
import com.ixvomex.same.walk.ImageLoadOptions
import com.ixvomex.same.walk.ImageLoader
import com.ixvomex.same.walk.JsonUtils
import com.ixvomex.same.walk.PageTracker
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.ScreenUtils
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.ViewUtils
import com.ixvomex.same.walk.getString2
import com.ixvomex.same.walk.showToast

class ScanResultActivity : BaseActivity() {

  /**
   * Inflated lazily on its first access, which is the setContentView call in onCreate; every view
   * in this screen is reached through it.
   */
  val binding: ActivityScanResultBinding by lazy {
    ActivityScanResultBinding.inflate(layoutInflater)
  }

  companion object {
    val EXTRA_RESULT = StringDecoder.decode("")
    val EXTRA_SCAN_TYPE = StringDecoder.decode("")
    val EXTRA_IMAGE_DATA = StringDecoder.decode("")
  }

  /**
   * Codes 0 to 5 pick animal, plant, body count, words, ingredient and car in both
   * showResultByType and showUnrecognized; a missing extra leaves it at 0.
   */
  var scanType = 0
  var resultJson: String? = null
  var imageData: String? = null
  /**
   * Set to true only by showUnrecognized; returnToCameraOrFinish and the action button read it to
   * choose their path.
   */
  var returnToCamera = false
  var scanEventLabel: String = ""

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    PageTracker.onCreatePage()
    ScreenUtils.setup(this, true)
    setContentView(binding.root)

    // The extras must be stored in fields before showResultByType runs, because every parser reads
    // resultJson and scanType from these fields rather than from the intent.
    scanType = intent.getIntExtra(EXTRA_SCAN_TYPE, 0)
    resultJson = intent.getStringExtra(EXTRA_RESULT)
    imageData = intent.getStringExtra(EXTRA_IMAGE_DATA)

    // The same reference feeds both the byte read and the rotation read. If either the bytes or
    // the decoded bitmap is null, the photo view is left untouched and no error is shown.
    imageData?.let {
      val bitmapBytes = ImageDataReader.readBytes(it)
      if (bitmapBytes != null) {
        val orientation = BitmapUtils.readRotation(it)
        val bitmap = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.size)
        if (bitmap != null) {
          val correctedBitmap = BitmapUtils.rotate(orientation, bitmap)
          binding.photoImage.setImageBitmap(correctedBitmap)
        }
      }
    }

    // This runs inside onCreate, so returnToCamera already reflects the parse outcome before any
    // click can reach the action button.
    showResultByType()
    bindClickListeners()

    // The listeners are bound above, but they only read this label when clicked, after onCreate
    // has set it.
    scanEventLabel = Analytics.labelFor(scanType)
    Analytics.track(StringDecoder.decode(""), scanEventLabel, StringDecoder.decode(""))
  }

  fun bindClickListeners() {
    binding.similarityTips.setOnClickListener {
      showSimilarityDialog()
    }

    binding.similarityTipsLabel.setOnClickListener {
      showSimilarityDialog()
    }

    binding.backButton.setOnClickListener {
      Analytics.track(StringDecoder.decode(""), scanEventLabel, StringDecoder.decode(""), StringDecoder.decode(""))
      finish()
    }

    binding.actionButton.setOnClickListener {
      // The copy branch applies only to a words scan that parsed successfully. A failed words scan
      // sets returnToCamera, so its button reopens the camera instead. The if expression yields
      // the button label passed to the analytics event.
      val button = if (scanType == 3 && !returnToCamera) {
        val clipboard =
          getSystemService(StringDecoder.decode("")) as ClipboardManager
        val clip = ClipData.newPlainText(
          StringDecoder.decode(""),
          binding.wordsText.text.toString()
        )
        clipboard.setPrimaryClip(clip)
        showToast(getString(R.string.copied_to_clipboard))
        StringDecoder.decode("")
      } else {
        if (returnToCamera) {
          StringDecoder.decode("")
        } else {
          StringDecoder.decode("")
        }
      }

      Analytics.track(
        StringDecoder.decode(""),
        scanEventLabel,
        StringDecoder.decode(""),
        button
      )

      // Runs after tracking, so the event is sent before the activity finishes or relaunches the
      // camera.
      returnToCameraOrFinish()
    }
  }

  fun showResultByType() {
    StringDecoder.decode("")
    // Only an empty result counts as unrecognized here; a missing one falls through to the parsers
    if (resultJson?.isEmpty() == true) {
      showUnrecognized()
    } else {
      // A scanType outside 0 to 5 matches no branch, so neither a result layout nor the fail
      // layout is shown.
      when (scanType) {
        0 -> showAnimal()
        1 -> showPlant()
        2 -> showBodyNum()
        3 -> showWebWords()
        4 -> showIngredient()
        5 -> showCar()
      }
    }
  }

  fun showAnimal() {
    binding.typeIcon.setImageResource(R.mipmap.icon_animal)
    binding.titleText.text = getString2(R.string.title_animal) + getString2(R.string.title_suffix)
    try {
      val result = JsonUtils.fromJson(resultJson, AnimalBean::class.java)
      binding.nameText.text = result.result[0].name
      // A score of 0.873 becomes 87.3, and toInt truncates it to 87. An empty result list makes
      // result[0] throw, and the catch below turns that into the unrecognized view.
      val scoreValue = (result.result[0].score.toFloat() * 100).toInt().toString()
      binding.scoreText.text = scoreValue + StringDecoder.decode("")

      // Load the result image, reusing the view's current drawable as placeholder
      result.result[0].baike_info.image_url?.let { url ->
        val view = binding.baikeImage
        // The view's current drawable is only applied as a placeholder when one exists; otherwise
        // the builder is used without one.
        val placeHolder: Drawable? = DrawableUtils.placeholderFor(view)
        val requestOptions = ImageLoadOptions()
        val builder = ImageLoader.with(this).load(url).options(requestOptions)
        if (placeHolder != null) {
          builder.placeholder(placeHolder)
        }
        // The listener receives load errors for this URL. The view is made visible right away,
        // without waiting for the load to finish.
        builder.listener(ImageLoadErrorReporter(url)).into(view)

        ViewUtils.show(binding.baikeImage)
      }

      // Show description
      result.result[0].baike_info.description?.let {
        binding.descriptionText.text = it
      }
      ViewUtils.show(binding.resultLayout)
    } catch (e: Exception) {
      showUnrecognized()
    }
  }

  fun showPlant() {
    binding.typeIcon.setImageResource(R.mipmap.icon_plant)
    binding.titleText.text = getString2(R.string.title_plant) + getString2(R.string.title_suffix)
    try {
      val result = JsonUtils.fromJson(resultJson, PlantResult::class.java)
      binding.nameText.text = result.result[0].name
      val scoreValue = (result.result[0].score.toFloat() * 100).toInt().toString()
      binding.scoreText.text = scoreValue + StringDecoder.decode("")

      // Show description
      result.result[0].baike_info.description?.let {
        binding.descriptionText.text = it
      }
      ViewUtils.show(binding.resultLayout)
    } catch (e: Exception) {
      showUnrecognized()
    }
  }

  fun showBodyNum() {
    binding.typeIcon.setImageResource(R.mipmap.icon_body_num)
    binding.titleText.text = getString2(R.string.title_body_num) + getString2(R.string.title_suffix)
    try {
      val result = JsonUtils.fromJson(resultJson, BodyNumBean::class.java)
      // A count of zero or less is shown the same way as a parse failure.
      if (result.person_num > 0) {
        binding.personNumText.text = result.person_num.toString()
        ViewUtils.show(binding.bodyNumLayout)
      } else {
        showUnrecognized()
      }
    } catch (e: Exception) {
      showUnrecognized()
    }
  }

  fun showWebWords() {
    binding.typeIcon.setImageResource(R.mipmap.icon_words)
    binding.titleText.text = getString2(R.string.title_words) + getString2(R.string.title_suffix)
    try {
      val result = JsonUtils.fromJson(resultJson, WebImageResult::class.java)
      // Despite its name this is a plain String. It is built by concatenation, with a newline
      // following each entry's words.
      var stringBuilder = ""
      result.words_result.forEachIndexed { i, wordsResultsBean ->
        stringBuilder += if (i == result.words_result_num) {
          wordsResultsBean.words
        } else {
          wordsResultsBean.words + "\n"
        }
      }

      // This is empty when words_result has no entries or every entry's words are empty, and that
      // case is treated as unrecognized.
      if (stringBuilder.isNotEmpty()) {
        binding.wordsText.text = stringBuilder
        ViewUtils.show(binding.wordsLayout)
        binding.actionButton.text = getString2(R.string.copy_words)
      } else {
        showUnrecognized()
      }
    } catch (e: Exception) {
      StringDecoder.decode("")
      e.printStackTrace()
      showUnrecognized()
    }
  }

  fun showIngredient() {
    binding.typeIcon.setImageResource(R.mipmap.icon_ingredient)
    binding.titleText.text = getString2(R.string.title_ingredient) + getString2(R.string.title_suffix)
    try {
      val result = JsonUtils.fromJson(resultJson, IngredientResult::class.java)
      binding.nameText.text = result.result[0].name
      val scoreValue = (result.result[0].score.toFloat() * 100).toInt().toString()
      binding.scoreText.text = scoreValue + StringDecoder.decode("")

      ViewUtils.show(binding.resultLayout)
    } catch (e: Exception) {
      showUnrecognized()
    }
  }

  fun showCar() {
    binding.typeIcon.setImageResource(R.mipmap.icon_car)
    binding.titleText.text = getString2(R.string.title_car) + getString2(R.string.title_suffix)
    try {
      val result = JsonUtils.fromJson(resultJson, CarBean::class.java)
      // The car layout is shown before any field is read, so it is already visible if one of the
      // reads below throws.
      ViewUtils.show(binding.carLayout)

      binding.carNameText.text = result.result[0].name
      // The color comes from the top level of the response, while name, year and score come from
      // the first result entry.
      binding.carColorText.text = result.color_result
      binding.carYearText.text = result.result[0].year

      val scoreValue = (result.result[0].score.toFloat() * 100).toInt().toString()
      binding.carScoreText.text = scoreValue + StringDecoder.decode("")
    } catch (e: Exception) {
      showUnrecognized()
    }
  }

  fun showUnrecognized() {
    // Set first so the action button reopens the camera even though a result layout may already
    // have been shown.
    returnToCamera = true
    // The message is a shared prefix plus a type-specific suffix; an unknown scanType gets the
    // prefix alone.
    var content = getString2(R.string.unrecognized_prefix)
    when (scanType) {
      0 -> content += getString2(R.string.unrecognized_animal)
      1 -> content += getString2(R.string.unrecognized_plant)
      2 -> content += getString2(R.string.unrecognized_body_num)
      3 -> content += getString2(R.string.unrecognized_words)
      4 -> content += getString2(R.string.unrecognized_ingredient)
      5 -> content += getString2(R.string.unrecognized_car)
    }
    binding.failText.text = content
    ViewUtils.show(binding.failLayout)
  }

  fun showSimilarityDialog() {
    val simDialog = DialogSimilarityTips.create()
    val fragmentManager = supportFragmentManager
    // The tag comes from the current time, so each dialog that is shown gets its own tag.
    simDialog.show(fragmentManager, System.currentTimeMillis().toString())
  }

  fun returnToCameraOrFinish() {
    // The relaunched camera receives scanType so it opens in the same mode. finish runs on both
    // paths, so this screen never stays on the back stack.
    if (returnToCamera) {
      val intent = Intent(this, ScanCameraXActivity::class.java)
      intent.putExtra(StringDecoder.decode(""), scanType)
      startActivity(intent)
    }
    finish()
  }
}
