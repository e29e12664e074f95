/*
 * Works in two steps. onCreate lists every activity that answers an image GET_CONTENT intent as a
 * row, and a tap starts that activity with PICK_REQUEST. onActivityResult then decodes the
 * returned image, runs it through crop, writes it out and finishes, whatever the outcome.
 */
package com.fenvetro.dxmarket.client.ui.photo.chooser

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import unnamed.AppResources

/**
 * Lists the apps that can pick an image; the image picked in one is cropped by the
 * CROP_PARAMETERS extra and saved to IMAGE_FILE_PATH, whose Uri is returned as the result data.
 */
class PhotoChooserActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        // Each match becomes an explicit intent that names its package and activity, so a tap
        // opens that app directly instead of a system chooser.
        val apps = packageManager.queryIntentActivities(pick, 0).map {
            PickImageApp(it.loadIcon(packageManager), it.loadLabel(packageManager).toString(),
                    Intent(pick).setComponent(ComponentName(it.activityInfo.packageName, it.activityInfo.name)))
        }
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        // Density times 8 gives the spacing in pixels, e.g. 24 px at density 3.
        list.addItemDecoration(SpaceItemDecoration(resources.displayMetrics.density.toInt() * 8))
        list.adapter = object : RecyclerView.Adapter<AppViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AppViewHolder(
                    LayoutInflater.from(parent.context).inflate(AppResources.layout.item_pick_image_app, parent, false))

            override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
                holder.bind(apps[position])
                // The listener is set again on every bind, so a reused holder always starts the
                // app at its current position.
                holder.setListener { startActivityForResult(apps[position].intent, PICK_REQUEST) }
            }

            override fun getItemCount() = apps.size
        }
        setContentView(list)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val picked = data?.data
        // Any other outcome, such as backing out of the picker, returns RESULT_CANCELED.
        if (requestCode == PICK_REQUEST && resultCode == Activity.RESULT_OK && picked != null) {
            // The caller must pass IMAGE_FILE_PATH; without it the !! throws.
            val file = File(intent.getStringExtra("IMAGE_FILE_PATH")!!)
            // A missing extra, or one of another type, falls back to 1:1 at 512 px.
            val crop = intent.getSerializableExtra("CROP_PARAMETERS") as? CropParameters ?: CropParameters()
            val image = contentResolver.openInputStream(picked)!!.use { BitmapFactory.decodeStream(it) }
            // The file is overwritten with a JPEG at quality 90, and use closes both streams.
            file.outputStream().use { crop(image, crop).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            setResult(Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    private fun crop(image: Bitmap, crop: CropParameters): Bitmap {
        // The largest centred aspectX:aspectY rectangle, scaled down to outputSize on its longer side.
        val width = minOf(image.width, image.height * crop.aspectX / crop.aspectY)
        val height = width * crop.aspectY / crop.aspectX
        // Capped at 1, so small crops are never enlarged: a 300 × 300 crop stays 300 × 300.
        val scale = minOf(1f, crop.outputSize.toFloat() / maxOf(width, height))
        // E.g. a 2048 × 1024 image at 1:1 gives a 1024 × 1024 square taken from x 512, y 0, then
        // scaled by 0.5 to 512 × 512.
        val cropped = Bitmap.createBitmap(image, (image.width - width) / 2, (image.height - height) / 2, width, height)
        return Bitmap.createScaledBitmap(cropped, (width * scale).toInt(), (height * scale).toInt(), true)
    }

    companion object {
        private const val PICK_REQUEST = 1
    }
}
