/*
 * Exposes app-level calls to JavaScript under the "oreoApp" namespace: page routing, opening an
 * external target, token invalidation and file picking. Each bridge method first runs
 * methodPreInvoke and answers with its backJsonMsg when the call is blocked; otherwise it parses
 * the JS argument and completes the CompletionHandler on each path. File picking spans several
 * calls: getFile either builds and launches the selector, keeping it in mFileSelector, or requests
 * storage permission. The host activity's results come back through onActivityResult and
 * onActivityPermissionResult, which reach this object because the constructor registers it as an
 * activity event listener.
 */
package com.talriren.oreolib.jsapi.apis;

import ando.file.selector.FileSelectResult;
import ando.file.selector.FileSelector;
import ando.file.selector.FileType;
import ando.file.selector.b;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bridge.ActivityEventListener;

import com.ixroro.business.network.httperror.TokenError;
import com.talriren.oreolib.dsbridge.CompletionHandler;
import com.talriren.oreolib.jsapi.BaseOreoJavaModule;
import com.talriren.oreolib.jsapi.JSApiContext;
import com.talriren.oreolib.model.OreoPreInvokeBean;
import com.talriren.oreolib.model.app.AppJSJump;
import com.talriren.oreolib.model.app.AppSelectFileArg;
import com.talriren.oreolib.model.app.AppSelectFileModel;

import app.util.FileUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import app.util3.ToastUtils;

import router.RouterCallback;
import router.sdk.Router;

/**
 * Description : 程序类相关api
 * <p>
 */
public class JSOreoAppApi extends BaseOreoJavaModule implements
        ActivityEventListener,
		EasyPermissions.PermissionCallbacks {
	/**
	 * Request code for the storage permission request; onPermissionsDenied shows its toast only
	 * for this code.
	 */
	private static final int PHOTO_PERMISSIONS_REQUEST = 5;
	/**
	 * Selector built by the last getFile call that had permission; onActivityResult hands matching
	 * activity results to it.
	 */
	private FileSelector mFileSelector;
	/**
	 * Request code that onActivityResult compares against to decide whether a result goes to
	 * mFileSelector.
	 */
	public static final int SELECT_FILE = 10001;

	public JSOreoAppApi(JSApiContext jsApiContext) {
		super(jsApiContext);
		// Registration under the key "JSOreoAppApi" is what delivers onActivityResult and
		// onActivityPermissionResult to this object.
		jsApiContext.addActivityEventListener("JSOreoAppApi", this);
	}

	@Override
	public String getNamespace() {
		return "oreoApp";
	}

	@JavascriptInterface
	@Keep
	public void routerToAny(Object info, CompletionHandler<String> handler) {
		// The gate result either carries a ready JSON reply in backJsonMsg, which is sent
		// unchanged, or lets the call go on.
		OreoPreInvokeBean bean = methodPreInvoke("routerToAny");
		if (bean.isCanNotInvoke) {
			handler.complete(bean.backJsonMsg);
			return;
		}
		AppJSJump js = parseJSData(info, AppJSJump.class);
		if (js == null) {
			handler.complete(backJson_Error("js传入数据解析失败"));
			return;
		}
		// An empty routerPath is rejected before any routing, so Router never receives a null or
		// empty path.
		if (TextUtils.isEmpty(js.routerPath)) {
			handler.complete(backJson_Error("js传入的 routerPath 为空"));
			return;
		}
		// The handler is completed from the router callback, so the JS call stays pending until
		// routeTo reports success or failure.
		Router.routeTo(getCurrentActivity(), js.routerPath, null, 0, new RouterCallback() {
			@Override
			public void onFaild() {
				handler.complete(backJson_Fail("调用失败"));
			}

			@Override
			public void onSuccess() {
				handler.complete(backJson_Success("调用成功"));
			}
		});
	}

	@JavascriptInterface
	@Keep
	public void urlToOutside(Object info, CompletionHandler<String> handler) {
		OreoPreInvokeBean bean = methodPreInvoke("urlToOutside");
		if (bean.isCanNotInvoke) {
			handler.complete(bean.backJsonMsg);
			return;
		}
		AppJSJump js = parseJSData(info, AppJSJump.class);
		if (js == null) {
			handler.complete(backJson_Error("js传入数据解析失败"));
			return;
		}
		if (TextUtils.isEmpty(js.routerPath)) {
			handler.complete(backJson_Error("js传入的 routerPath 为空"));
			return;
		}
		// Same checks and reply texts as routerToAny, but the path is passed to
		// Router.openExternal instead of routeTo.
		Router.openExternal(getCurrentActivity(), js.routerPath, new RouterCallback() {
			@Override
			public void onFaild() {
				handler.complete(backJson_Fail("调用失败"));
			}

			@Override
			public void onSuccess() {
				handler.complete(backJson_Success("调用成功"));
			}
		});
	}

	@JavascriptInterface
	@Keep
	public void appTokenInvalid(Object info, CompletionHandler<String> handler) {
		OreoPreInvokeBean bean = methodPreInvoke("appTokenInvalid", false);
		if (bean.isCanNotInvoke) {
			handler.complete(bean.backJsonMsg);
			return;
		}
		// Any exception from building or handling the TokenError is printed and turned into an
		// error reply, so the JS side still gets an answer.
		try {
			TokenError tokenError = new TokenError(null);
			tokenError.handleError();
			handler.complete(backJson_Success("调用成功"));
		} catch (Exception e) {
			e.printStackTrace();
			handler.complete(backJson_Error("调用失败"));
		}
	}

	@JavascriptInterface
	@Keep
	public void selectFile(Object data, CompletionHandler<String> handler) {
		OreoPreInvokeBean bean = methodPreInvoke("selectFile", false);
		if (bean.isCanNotInvoke) {
			handler.complete(bean.backJsonMsg);
			return;
		}
		try {
			// A null parse result makes the maxCount read throw, which the catch below turns into
			// an error reply.
			AppSelectFileArg arg = parseJSData(data, AppSelectFileArg.class);
			getFile(arg.maxCount, handler);
		} catch (Exception e) {
			e.printStackTrace();
			handler.complete(backJson_Error("调用失败"));
		}
	}

	private void getFile(int maxNum, CompletionHandler<String> handler) {
		// Counts of zero or less fall back to one, so a maxCount of 0 or -3 still allows a single
		// file.
		if (maxNum <= 0) {
			maxNum = 1;
		}
		// Filled by onSuccess below and sent to JS in one reply; it stays empty when the picker
		// returns no results.
		List<AppSelectFileModel> retData = new ArrayList<>();
		// This local holds 10001, the same value as the field that onActivityResult compares
		// against, and is the code passed into the builder chain.
		int SELECT_FILE = 10001;
		String selectFile_size_over = "大小不能超过300M!";
		String selectFile_type_mismatch = "文件类型不匹配 !";
		String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
		// Without READ_EXTERNAL_STORAGE the picker is not opened. The permission request is made
		// and the JS call is answered as failed, and onPermissionsGranted does nothing, so the JS
		// call has to be made again after granting.
		if (EasyPermissions.hasPermissions(apiContext.getCurrentActivity(), permissions)) {
			// The built selector is kept in the field so onActivityResult can pass the picker's
			// result back to it. The size limit 300 * 1024 * 1024 is 314,572,800 bytes, which
			// still fits in an int.
			mFileSelector = FileSelector.x
					.f(apiContext.getCurrentActivity(), null)
					.V(SELECT_FILE)//设置请求码
					.X(selectFile_type_mismatch)//文件类型不匹配提示
					//个数限制提示
					.S(1, "至少选择一个文件!")
					.R(maxNum, "至多选择" + maxNum + "个文件!")
					.U(2)
					//文件大小限制提示
					.W(300 * 1024 * 1024, selectFile_size_over)
					//设置可选择的文件类型
					.z(
							"image/*",
							"video/*",
							"audio/*",
							"text/plain",
							"application/vnd.ms-excel",
							"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
							"application/msword",
							"application/vnd.openxmlformats-officedocument.wordprocessingml.document",
							"application/pdf",
							"application/vnd.android.package-archive",
							"application/zip",
							"application/vnd.ms-powerpoint",
							"application/vnd.openxmlformats-officedocument.presentationml.presentation"
					)
					.g((type, uri) -> {
						// The lambda accepts ten FileType values, IMAGE through PPT; any other
						// type shows a toast with the type name and returns false.
						boolean add = false;
						if (type == FileType.IMAGE) {
							add = true;
						} else if (type == FileType.VIDEO) {
							add = true;
						} else if (type == FileType.AUDIO) {
							add = true;
						} else if (type == FileType.TXT) {
							add = true;
						} else if (type == FileType.EXCEL) {
							add = true;
						} else if (type == FileType.WORD) {
							add = true;
						} else if (type == FileType.APK) {
							add = true;
						} else if (type == FileType.ZIP) {
							add = true;
						} else if (type == FileType.PDF) {
							add = true;
						} else if (type == FileType.PPT) {
							add = true;
						}
						if (add) {
							return true;
						} else {
							ToastUtils.showToast("文件类型获取为" + type.toString());
							return false;
						}
					})
					.c(new b() {
						@Override
						public void onSuccess(@Nullable List<FileSelectResult> results) {
							// Each result becomes one AppSelectFileModel with a path resolved from
							// its Uri, its MIME type and its size as a decimal string, for example
							// 2048 becomes "2048".
							if (results != null && results.size() > 0) {
								for (FileSelectResult it : results) {
									AppSelectFileModel temp = new AppSelectFileModel();
									temp.filePath = FileUtils.getPathFromUri(apiContext.getCurrentActivity(), it.getUri());
									temp.mimeType = it.getMimeType();
									temp.fileSize = it.getFileSize() + "";
									retData.add(temp);
								}
							}
							handler.complete(backJson_Success(retData, "调用成功"));
						}

						@Override
						public void onError(@Nullable Throwable throwable) {
							// Picker errors are answered as errors, with the throwable's message
							// appended to the reply text.
							handler.complete(backJson_Error("调用失败" + throwable.getMessage()));
						}
					})
					.d();
		} else {
			EasyPermissions.requestPermissions(apiContext.getCurrentActivity(),
					"请求获取相册权限", PHOTO_PERMISSIONS_REQUEST, permissions);
			handler.complete(backJson_Fail("调用失败"));
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
	}

	@Override
	public void onActivityPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// EasyPermissions reads the grant results and calls back onPermissionsGranted or
		// onPermissionsDenied on this object, which implements its callbacks.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only results with code 10001 are passed on; every other activity result is ignored here.
		if (requestCode == SELECT_FILE) {
			mFileSelector.O(requestCode, resultCode, data);
		}
	}

	@Override
	public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
	}

	@Override
	public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
		// The toast points the user to system settings; the JS call itself was already answered as
		// failed in getFile.
		if (requestCode == PHOTO_PERMISSIONS_REQUEST) {
			ToastUtils.showToast("缺少相册权限，请前往系统设置");
		}
	}
}
