/*
 * Acts as the target of an Android share action. It lists friends from the local database and,
 * when one is tapped, opens the chat screen for that friend with the shared file. The tap handler
 * checks the launching intent for ACTION_SEND with a MIME type and resolves the EXTRA_STREAM Uri
 * to a path through queryFilePath. It then starts IMChatActivity with the friend's id, nickname
 * and mobile plus that path. queryFilePath reads the MediaStore DATA column and rejects any path
 * that isInsideAppDataDir places within this app's own data directory.
 */
package com.lorronia.fangfaner.activity.message

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.support.v7.widget.LinearLayoutManager
import com.drarodor.androidbaselibrary.base.BaseActivity
import com.drarodor.androidbaselibrary.db.FriendDBUntils
import com.drarodor.androidbaselibrary.untils.BaseAndroidUntils
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.message.FriendListAdapter
import kotlinx.android.synthetic.main.activity_shar_file_for_im.*
import java.io.File
import java.io.IOException

class SharFileForIMActivtiy : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_shar_file_for_im
    }

    public override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("选择联系人")

        rl_share_file.layoutManager = LinearLayoutManager(this)
        val friendAdapter = FriendListAdapter()
        rl_share_file.adapter = friendAdapter
        friendAdapter.setNewData(
            FriendDBUntils.getInstance().loadFriend()
        )

        friendAdapter.setOnItemClickListener { _, _, position ->
            val intent1 = intent
            val action = intent1.action
            val type = intent1.type
            // Taps do nothing when the launch was not ACTION_SEND or when the send has no type.
            if (Intent.ACTION_SEND == action && type != null) {
                //收到其他应用分享的文件
                val uri = intent1.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM)
                // An empty path means no readable path was found, or the file lies in this app's data
                // directory.
                val p = queryFilePath(uri as Uri)
                BaseAndroidUntils.HouseInfoJson = ""
                val bundle = Bundle()
                bundle.putString("toUserId", friendAdapter.getItem(position)!!.uid)
                bundle.putString("toUserName", friendAdapter.getItem(position)!!.nickName)
                bundle.putString("imagePath", p)
                bundle.putString("agentMobile", friendAdapter.getItem(position)!!.mobile)

                val intent = Intent(this@SharFileForIMActivtiy, IMChatActivity::class.java)
                intent.putExtras(bundle)
                JumpActivity(intent)
            }
        }
    }

    /**
     * 获取 Uri 对应文件的绝对路径
     */
    private fun queryFilePath(data: Uri): String {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        // A null cursor yields the empty path.
        val cursor = contentResolver.query(data, projection, null, null, null) ?: return ""
        val columnIndex: Int
        // Only the first row is read, and the cursor is closed on both branches.
        if (cursor.moveToNext()) {
            columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            // getColumnIndex returns -1 when the provider has no DATA column, and that case counts
            // as no path.
            val path: String? = if (columnIndex >= 0) cursor.getString(columnIndex) else null
            cursor.close()
            if (path == null || isInsideAppDataDir(path)) {
                return ""
            }
            return path
        }
        cursor.close()
        return ""
    }

    /**
     * 判断路径是否位于本应用的私有数据目录内
     */
    private fun isInsideAppDataDir(path: String): Boolean {
        return try {
            // Both paths are canonicalized so that ".." segments and symlinks resolve first. For
            // example, dataDir/cache/../files/x becomes dataDir/files/x, and the parent walk then
            // reaches dataDir.
            val dataDir = File(applicationInfo.dataDir).canonicalFile
            var file: File? = File(path).canonicalFile
            while (file != null) {
                if (file == dataDir) {
                    return true
                }
                file = file.parentFile
            }
            false
        } catch (e: IOException) {
            // If canonicalization fails, the path counts as inside, so queryFilePath returns the
            // empty path.
            true
        }
    }
}
