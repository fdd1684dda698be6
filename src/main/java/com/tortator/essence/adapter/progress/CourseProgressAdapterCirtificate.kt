/*
 * Binds course progress records into list rows that show the title, score, percentage and course
 * image, and lets each row request a certificate. Tapping the certificate button checks the
 * record's percentage and completion flag. A qualifying course triggers an authenticated API call,
 * and the URL it returns is passed to downloadPdf, which queues the file with the system
 * DownloadManager before a success dialog opens. Every other case, including a percentage of
 * exactly 80, shows a separate refusal dialog. The auth token is read from the "userInfo" shared
 * preferences under "key".
 */
package com.tortator.essence.adapter.progress

import android.app.Dialog
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tortator.essence.R
import com.tortator.essence.api.APIClient
import com.tortator.essence.model.response.GetCirtificateReponse
import com.tortator.essence.model.response.progress.CourseCertificate
import java.io.File
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The list and context are only read here; the context serves preferences, Glide, dialogs and the
 * download service, and getItemCount follows the list size.
 */
class CourseProgressAdapterCirtificate(

    private var courseList: List<CourseCertificate>,
    private val context: Context
) :
    RecyclerView.Adapter<CourseProgressAdapterCirtificate.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CourseProgressAdapterCirtificate.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val v: View =
            LayoutInflater.from(parent.context).inflate(R.layout.course_progress_layout1, parent, false)
        return ViewHolder(v)
    }
    override fun onBindViewHolder(
        holder: CourseProgressAdapterCirtificate.ViewHolder,
        position: Int
    ) {
        // Labels are prepended to raw values, e.g. score 45 shows "Scores:45" and percentage 92
        // shows "Percentage:92%".
        holder.tittle!!.setText(courseList[position].course_title)
        holder.score!!.setText("Scores:"+courseList[position].score)
        holder.q_number!!.setText("Percentage:"+courseList[position].percentage+"%")

        val sharedPreferences =
            context.getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        // Shows the animation placeholder while loading, black on error, and a 10% thumbnail
        // before the full image.
        Glide.with(context)
                .load((courseList[position].course_image)
                ).placeholder(R.drawable.progress_animation)
                .error(R.color.black)
                .fitCenter()
                .centerCrop()
                .thumbnail(0.1f)
                .into(holder.circleImageNav!!);

        // The handler reads courseList[position] at click time, using the position captured when
        // the row was bound.
        holder.getCertificate!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The certificate is only requested for completed courses scored above 80%
                if(courseList[position].percentage>80) {
                    // Only a true completion flag passes; any other value falls through to the
                    // refusal dialog, so a course at 95% that is not complete gets the refusal.
                    if (courseList[position].complete_status == true) {
                        // The header is "Token " plus the stored key; if no key is stored, the
                        // default empty string leaves only "Token ".
                        val apii = APIClient.client()
                            ?.getCertificateFile(courseList[position].course_id, "application/json",
                                "Token ${sharedPreferences.getString("key", "")!!}")
                        // enqueue is asynchronous, and Retrofit on Android delivers these
                        // callbacks on the main thread, so dialogs can be built directly inside
                        // them.
                        apii!!.enqueue(object : Callback<GetCirtificateReponse> {

                            override fun onResponse(
                                call: Call<GetCirtificateReponse>,
                                response: Response<GetCirtificateReponse>
                            ) {
                                Log.d("get:", "::${response.raw()}")
                                // A non-2xx status or an empty body is only logged, and the user
                                // sees no dialog.
                                if (response.isSuccessful && response.body() != null) {
                                    try {
                                        val url = response.body()!!.certificateUrl
                                        downloadPdf(
                                            context,
                                            url,
                                            "downloading"
                                        )
                                    } catch (e: Exception) {
                                        // An exception from downloadPdf returns early, so the
                                        // success dialog is skipped.
                                        e.printStackTrace()
                                        return
                                    }
                                    // The success dialog is shown only if downloadPdf did not
                                    // throw.
                                    val dialog = Dialog(context, R.style.Theme_AppCompat_Light_Dialog_Alert)
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                    dialog.setCancelable(false);
                                    dialog.setContentView(R.layout.custom_dialouge_certificate_success)
                                    val close = dialog.findViewById<Button>(R.id.btn_dialog)
                                    close.setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(v: View?) {

                                            dialog.dismiss()
                                        }
                                    })
                                    dialog.show()
                                }
                            }

                            // A network failure is only logged, with no dialog shown.
                            override fun onFailure(call: Call<GetCirtificateReponse>, t: Throwable) {
                                Log.d("fails:", "::${t.message}")

                            }
                        })
                        // Returning here keeps a qualifying click from also reaching the refusal
                        // dialog while the request is pending.
                        return
                    }
                }

                // Reached when the percentage is 80 or below, or when the course is not complete.
                val dialog = Dialog(context, R.style.Theme_AppCompat_Light_Dialog_Alert)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.custom_dialouge_certificate)
                val close = dialog.findViewById<Button>(R.id.btn_dialog)
                close.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {

                        dialog.dismiss()
                    }
                })
                dialog.show()

            }

        })

    }

    override fun getItemCount(): Int {
        return courseList.size
    }

    /**
     * Looks up the row views once per holder; the ids must exist in course_progress_layout1, or
     * the !! reads in onBindViewHolder throw.
     */
    inner  class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var linearLayout: LinearLayout? = null
        var expandableLayout: ConstraintLayout? = null
        var tittle : TextView? = null
        var  score : TextView? = null
        var q_number : TextView? = null
        var circleImageNav: ImageView? = null
        var getCertificate: TextView? = null
        init {
            linearLayout = itemView.findViewById(R.id.tittleLayout)
            expandableLayout = itemView.findViewById(R.id.expandableLayout)
            tittle = itemView.findViewById(R.id.tvCourseName)
            score  = itemView.findViewById(R.id.c_score)
            q_number = itemView.findViewById(R.id.q_number)
            circleImageNav =itemView.findViewById(R.id.cir2)
            getCertificate= itemView.findViewById(R.id.c_commit)
        }
    }
    /**
     * Queues the download and returns the DownloadManager id. The file lands in the app-specific
     * external files directory under "/certificate".
     */
    fun downloadPdf(baseActivity: Context, url: String?, title: String?): Long {
        val folder = File(Environment.getExternalStorageDirectory().path + "certificate")
        if (!folder.exists()) {
            folder.mkdirs();
        }
        val fileExt: String? = url?.lastIndexOf(".")?.let { url.substring(it) }
        val mManager = baseActivity?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val mUri = Uri.parse(url)
        val mRequest = DownloadManager.Request(mUri)
        // The file name is "certificate" plus the current milliseconds plus the extension, e.g.
        // "certificate1700000000000.pdf", so repeated downloads do not overwrite each other.
        mRequest.setDestinationInExternalFilesDir(baseActivity,"/certificate","certificate"+System.currentTimeMillis()+fileExt)
        // The notification stays visible after completion, and its title is the caller's string
        // ("downloading" from the click handler).
        mRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setTitle(title)
        // The toast appears when the request is queued, not when the download finishes.
        Toast.makeText(baseActivity, "start Downloading..", Toast.LENGTH_SHORT).show()
        return  mManager.enqueue(mRequest)
    }

}
